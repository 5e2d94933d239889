/*
 * Handles taps on RssDetailA's list. A news row posts message 931 with its id to the activity's
 * handler and then opens the article. A tap on the row just past the last item loads more news
 * after the last id. Any exception is printed and swallowed.
 */
package com.fx678.finace.news.ui;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;


class RssDetailItemClickListener implements AdapterView.OnItemClickListener {
    final RssDetailA activity;

    RssDetailItemClickListener(RssDetailA rssDetailA) {
        activity = rssDetailA;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        try
        {
            if(activity.newsList != null)
            {
                // For example, with 20 items, positions 0 to 19 open news, 20 loads more, and any
                // other position does nothing.
                if(activity.newsList.size() > i && i >= 0)
                {
                    Message message = activity.handler.obtainMessage();
                    message.what = 931;
                    message.obj = activity.newsList.get(i).nid;
                    activity.handler.sendMessage(message);
                    activity.openNews(activity.newsList.get(i));
                } else
                // The footer row right after the last item loads the next page
                if(activity.newsList.size() > 0 && activity.newsList.size() == i)
                    activity.loadNews(activity.newsList.get(activity.newsList.size() - 1).nid);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

}
