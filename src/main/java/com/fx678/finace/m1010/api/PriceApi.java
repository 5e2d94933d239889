/*
 * Retrofit interface with one asynchronous GET to /custom.php whose result arrives in the callback
 * as a list of Price. ChannelNewsFragment passes the category as excode, the code list, time,
 * token and signature.
 */
package com.fx678.finace.m1010.api;

import com.fx678.finace.m1010.data.Price;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 行情接口：自选报价(要闻首条的美元、黄金、原油)
 */
public interface PriceApi {

    @GET("/custom.php")
    void priceResponse(@Query("excode") String excode, @Query("code") String code, @Query("time") String time,
                       @Query("token") String token, @Query("key") String key, Callback<ArrayList<Price>> callback);
}
