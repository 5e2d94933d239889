/*
 * Builds Retrofit clients for ApiService against one endpoint: a shared JSON adapter created once,
 * and a fresh Simple XML adapter built on each XML call.
 */
package com.fx678.finace.common.network;

import com.mobprofs.retrofit.converters.SimpleXmlConverter;

import retrofit.RestAdapter;
import retrofit.RestAdapter.LogLevel;

public class ApiClient {

    /**
     * The shared adapter reads this only once, at class initialization, so later changes affect
     * getXmlService but not getService.
     */
    public static LogLevel logLevel = LogLevel.NONE;

    private static final RestAdapter adapter = new RestAdapter.Builder().setLogLevel(logLevel).setEndpoint("http://api.example").build();

    /**
     * json接口
     */
    public static ApiService getService() {
        return adapter.create(ApiService.class);
    }

    /**
     * xml接口调用
     */
    public static ApiService getXmlService() {
        RestAdapter xml_adapter = new RestAdapter.Builder()
                .setLogLevel(logLevel)
                .setEndpoint("http://api.example")
                .setConverter(new SimpleXmlConverter())
                .build();
        return xml_adapter.create(ApiService.class);
    }
}
