/*
 * Timer job for MarketQuoteFragment. It reloads quotes on the timer's thread, then posts 902 to
 * refreshHandler so the display updates on the handler's thread.
 */
package com.fx678.finace.trading.order;

import java.util.TimerTask;

class PriceRefreshTask extends TimerTask {

    final MarketQuoteFragment owner;

    PriceRefreshTask(MarketQuoteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.loadQuotes(owner.selectedType);
        owner.refreshHandler.sendEmptyMessage(902);
    }

}
