/*
 * Timer job for OrderFragment. On the timer thread it reloads quotes for the selected item, then
 * posts 902 to the fragment's handler.
 */
package com.fx678.finace.trading.order;

import java.util.TimerTask;

class OrderRefreshTask extends TimerTask {
    final OrderFragment owner;

    OrderRefreshTask(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        OrderFragment.loadQuotesFor(this.owner, this.owner.selectedItem);
        this.owner.handler.sendEmptyMessage(902);
    }
}
