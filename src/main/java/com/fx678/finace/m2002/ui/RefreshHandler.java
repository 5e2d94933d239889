/*
 * Handler for the comment page: message 903 calls loadStatistic(0) and then clears the refresh
 * layout's refreshing state; other messages are ignored.
 */
package com.fx678.finace.m2002.ui;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final M2002CommentHistory owner;

    RefreshHandler(M2002CommentHistory owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 903) {
            owner.loadStatistic(0);
            owner.refreshLayout.setRefreshing(false);
        }
    }
}
