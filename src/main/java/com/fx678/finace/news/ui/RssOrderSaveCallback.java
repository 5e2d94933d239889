/*
 * Retrofit callback for saving the feed order. On success it stores the server's default_str under
 * order_rss_id in the activity's preferences and reloads the ordered page. On failure it hides the
 * refresh indicator and shows a fixed message.
 */
package com.fx678.finace.news.ui;

import com.fx678.finace.m1010.data.RssOrderNews;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RssOrderSaveCallback implements Callback {
    final RssOrderedListA activity;

    RssOrderSaveCallback(RssOrderedListA rssOrderedListA) {
        activity = rssOrderedListA;
    }

    public void failure(RetrofitError retrofiterror)
    {
        activity.hideRefreshing("\u60A8\u7684\u7F51\u7EDC\u73AF\u5883\u6BD4\u8F83\u5DEE...");
    }

    public void saveOrder(RssOrderNews rssordernews, Response response)
    {
        // commit writes synchronously, so loadOrderedPage sees the new order. A trailing comma is
        // added, so default_str "3,7" is stored as "3,7,".
        activity.prefs.edit().putString("order_rss_id", (new StringBuilder()).append(rssordernews.default_str).append(",").toString()).commit();
        activity.loadOrderedPage();
    }

    public void success(Object obj, Response response)
    {
        saveOrder((RssOrderNews)obj, response);
    }

}
