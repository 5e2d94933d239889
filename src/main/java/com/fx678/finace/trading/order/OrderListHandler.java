/*
 * Runs on its Looper's thread and reloads the order list whenever RefreshOrdersTask posts message
 * 902; other message codes are ignored.
 */
package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

class OrderListHandler extends Handler {

    final OrderListFragment fragment;

    OrderListHandler(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 902: // order list refreshed
            fragment.loadOrders();
            break;
        default:
            break;
        }
    }
}
