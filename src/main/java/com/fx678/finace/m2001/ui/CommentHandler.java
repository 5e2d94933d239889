/*
 * Handles message 903 by resetting pageIndex to zero, emptying the loaded comments and starting a
 * fresh LoadCommentsTask; any other message code is ignored.
 */
package com.fx678.finace.m2001.ui;

import android.os.Handler;
import android.os.Message;

class CommentHandler extends Handler {
    final M2001KGameTop10 owner;

    CommentHandler(M2001KGameTop10 owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 903) { // 下拉刷新
            owner.pageIndex = 0;
            if (owner.publicComments != null) {
                owner.publicComments.clear();
            }
            owner.executeTask(new LoadCommentsTask(owner));
            // The refresh spinner is cleared right away, before the load finishes.
            owner.mSwipeLayout.setRefreshing(false);
        }
    }
}
