/*
 * Forwards a raw Retrofit reply to ChannelNewsFragment.onNewsResponse without clearing the
 * existing list. On failure it sets the footer to a tap-to-retry message.
 */
package com.fx678.finace.hqnews.fragment;

import com.fx678.finace.m1010.data.NewsResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NewsLoadCallback implements Callback{
    final ChannelNewsFragment fragment;

    NewsLoadCallback(ChannelNewsFragment fragment){
        this.fragment = fragment;
    }

    public void success(Object data, Response response){
        onNewsResponse((NewsResponse)data, response);
    }

    public void onNewsResponse(NewsResponse data, Response response){
        fragment.onNewsResponse(data);
    }

    public void failure(RetrofitError error){
        fragment.showFooter("加载失败，点击重试" ,false);
    }
}
