/*
 * Timer job for TradeOrderFragment. On the timer thread it reloads quote items for the selected
 * product, then posts 902 to the fragment's handler.
 */
package com.fx678.finace.trading.order;

import java.util.TimerTask;

class QuoteRefreshTask extends TimerTask {
    final TradeOrderFragment owner;

    QuoteRefreshTask(TradeOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.loadQuoteItems(this.owner.selectedProduct);
        this.owner.handler.sendEmptyMessage(902);
    }
}
