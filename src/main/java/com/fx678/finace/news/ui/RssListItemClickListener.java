/*
 * Opens RssDetailA for the feed at the stored adapter position, passing that RssList as the
 * rss_news intent extra.
 */
package com.fx678.finace.news.ui;

import android.content.Intent;
import android.view.View;

class RssListItemClickListener implements View.OnClickListener {
    final RssListAdapter adapter;
    final int position;

    RssListItemClickListener(RssListAdapter rssListAdapter, int i) {
        adapter = rssListAdapter;
        position = i;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity.getContext(), RssDetailA.class);
        // The feed is read when the click happens, so the position must still be valid in rssLists
        // at that time.
        intent.putExtra("rss_news", adapter.getList(position));
        adapter.activity.startActivity(intent);
    }

}
