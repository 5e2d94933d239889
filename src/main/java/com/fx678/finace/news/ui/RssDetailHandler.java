/*
 * A handler that sends three message codes to RssDetailA. 931 marks the id in msg.obj as read, 932
 * applies read state once the adapter exists, and 933 refreshes order state. Other codes are
 * ignored.
 */
package com.fx678.finace.news.ui;

import android.os.Handler;
import android.os.Message;

class RssDetailHandler extends Handler {

    final RssDetailA owner;

    RssDetailHandler(RssDetailA owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 931:
                owner.markNewsRead((String) msg.obj);
                break;
            case 932:
                if (owner.adapter != null) {
                    owner.applyReadState();
                }
                break;
            case 933:
                owner.refreshOrderState();
                break;
            default:
                break;
        }
    }
}
