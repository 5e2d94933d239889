/*
 * Timer job that fetches the order list for the fragment's user, then signals the handler with
 * message 902.
 */
package com.fx678.finace.trading.order;

import java.util.TimerTask;

class RefreshOrdersTask extends TimerTask {

    final OrderListFragment fragment;

    RefreshOrdersTask(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.rawOrders = fragment.tradeClient.fetchOrderList(fragment.userName, "1");
        fragment.handler.sendEmptyMessage(902);
    }
}
