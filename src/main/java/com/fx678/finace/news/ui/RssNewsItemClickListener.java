/*
 * Handles taps in a feed's nested news list. For a valid position it posts message 931 with the
 * news id to RssOrderedListA's handler. It then opens the article with the oid and pid of the feed
 * row this listener was built for. Any exception is printed and swallowed.
 */
package com.fx678.finace.news.ui;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.common.network.RestModel.RssNews;

import java.util.List;

class RssNewsItemClickListener implements AdapterView.OnItemClickListener {
    final RssListAdapter adapter;
    final List news;
    final int position;

    RssNewsItemClickListener(RssListAdapter rssListAdapter, List list, int i) {
        adapter = rssListAdapter;
        news = list;
        position = i;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        try
        {
            // i indexes the nested news list, while position indexes the outer feed list; a null
            // list or a tap out of range does nothing.
            if(news != null && i >= 0 && i < news.size())
            {
                Message message = adapter.activity.handler.obtainMessage();
                message.what = 931;
                message.obj = ((RssNews)news.get(i)).nid;
                adapter.activity.handler.sendMessage(message);
                adapter.activity.openNews((RssNews)news.get(i), adapter.getList(position).oid, adapter.getList(position).pid);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

}
