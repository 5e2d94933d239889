/*
 * Sets the activity's titleView to the String carried in obj; a sender must pass a String there,
 * or the cast throws.
 */
package com.fx678.finace.news.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 新闻标签页：936 当前频道名显示为标题
 */
class NewsHandler extends Handler {
    final M1010_NewsA activity;

    NewsHandler(M1010_NewsA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 936:
                activity.titleView.setText((String) msg.obj);
                break;
            default:
                break;
        }
    }
}
