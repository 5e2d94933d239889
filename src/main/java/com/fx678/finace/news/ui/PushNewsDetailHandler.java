/*
 * A handler that treats message 935 as a request to sync favorites with the Menu carried in
 * msg.obj, and ignores other codes.
 */
package com.fx678.finace.news.ui;

import android.os.Handler;
import android.os.Message;
import android.view.Menu;

class PushNewsDetailHandler extends Handler {

    final PushNewsDetailFA owner;

    PushNewsDetailHandler(PushNewsDetailFA owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 935:
                // msg.obj must be a Menu, or the cast throws.
                owner.syncFavorite((Menu) msg.obj);
                break;
            default:
                break;
        }
    }

}
