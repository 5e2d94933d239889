/*
 * Retrofit callback for loading the feed order. On success it casts the body to RssOrderNews and
 * passes it to RssOrderedListA.handleResponse. On failure it hides the refresh indicator and shows
 * a fixed message.
 */
package com.fx678.finace.news.ui;

import com.fx678.finace.m1010.data.RssOrderNews;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RssOrderSyncCallback implements Callback {
    final RssOrderedListA activity;

    RssOrderSyncCallback(RssOrderedListA rssOrderedListA) {
        activity = rssOrderedListA;
    }

    public void failure(RetrofitError retrofiterror)
    {
        activity.hideRefreshing("\u60A8\u7684\u7F51\u7EDC\u73AF\u5883\u6BD4\u8F83\u5DEE...");
    }

    public void onOrderSynced(RssOrderNews rssordernews, Response response)
    {
        RssOrderedListA.handleResponse(activity, rssordernews);
    }

    public void success(Object obj, Response response)
    {
        onOrderSynced((RssOrderNews)obj, response);
    }

}
