/*
 * Handles the price request for ChannelNewsFragment. A successful reply is cast to a Price list
 * and passed to formatPrices, followed by notifyDataSetChanged so the header strip binds again.
 */
package com.fx678.finace.hqnews.fragment;

import com.fx678.finace.m1010.data.Price;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PriceLoadCallback implements Callback {
    final ChannelNewsFragment fragment;

    PriceLoadCallback(ChannelNewsFragment fragment){
        this.fragment = fragment;
    }

    public void success(Object data, Response response){
        onPricesLoaded((ArrayList<Price>) data, response);
    }

    //获取报价成功的回调
    public void onPricesLoaded(ArrayList<Price> result, Response response)
    {
        fragment.formatPrices(result);
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Failures are ignored, so the header keeps showing whatever priceList held before.
     */
    public void failure(RetrofitError error){}
}
