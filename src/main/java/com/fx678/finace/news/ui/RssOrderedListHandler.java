/*
 * Dispatches RssOrderedListA messages. Code 931 marks the news id carried in obj as read. Code 932
 * reapplies read state, but only once the list adapter exists.
 */
package com.fx678.finace.news.ui;

import android.os.Handler;
import android.os.Message;

class RssOrderedListHandler extends Handler {
    final RssOrderedListA activity;

    RssOrderedListHandler(RssOrderedListA rssOrderedListA) {
        activity = rssOrderedListA;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 931:
            activity.markNewsRead((String)message.obj);
            break;
        case 932:
            if(activity.adapter != null)
                activity.applyReadState();
            break;
        }
    }
}
