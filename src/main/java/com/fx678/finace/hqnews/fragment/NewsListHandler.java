/*
 * Routes messages to a ChannelNewsFragment: what 931 carries a news id in obj and records it as
 * read, and what 932 re-applies read state only once the fragment's adapter exists.
 */
package com.fx678.finace.hqnews.fragment;

import android.os.Handler;
import android.os.Message;

class NewsListHandler extends Handler {
    final ChannelNewsFragment fragment;

    NewsListHandler(ChannelNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 931:
                fragment.markRead((String) msg.obj);
                break;
            case 932:
                if (fragment.adapter != null)
                    fragment.refreshReadState();
                break;
        }
    }
}
