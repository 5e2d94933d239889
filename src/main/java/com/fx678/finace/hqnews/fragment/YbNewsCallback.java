/*
 * Connects the Retrofit news request back to YbNewsFragment. A successful body is cast to
 * NewsResponse and passed to onNewsResponse, while a failure shows the footer with a retry
 * message.
 */
package com.fx678.finace.hqnews.fragment;

import com.fx678.finace.m1010.data.NewsResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class YbNewsCallback implements Callback {
    final YbNewsFragment fragment;

    YbNewsCallback(YbNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object newsResponse, Response response) {
        handleSuccess((NewsResponse) newsResponse, response);
    }

    public void handleSuccess(NewsResponse newsResponse, Response response) {
        fragment.onNewsResponse(newsResponse);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.showFooter("加载失败，点击重试", false);
    }
}
