/*
 * Passes a news reply to ChannelNewsFragment and keeps the position it was requested with. When
 * that position is 0, the existing list is cleared before onNewsResponse runs, so a reload does
 * not leave stale items. A failure sets the footer to a tap-to-retry message.
 */
package com.fx678.finace.hqnews.fragment;

import com.fx678.finace.m1010.data.NewsResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NewsRefreshCallback implements Callback {
    final ChannelNewsFragment fragment;
    final String page;

    NewsRefreshCallback(ChannelNewsFragment fragment, String position){
        this.fragment = fragment;
        this.page = position;
    }

    public void success(Object data, Response response){
        onNewsResponse((NewsResponse) data, response);
    }

    public void onNewsResponse(NewsResponse data, Response response){
        if(page.equals("0") && fragment.newsList != null){
            fragment.newsList.clear();
        }
        fragment.onNewsResponse(data);
    }

    public void failure(RetrofitError error){
        fragment.showFooter("加载失败，点击重试", false);
    }
}
