/*
 * Timer task that reloads quotes for the owner's selectedType on the timer thread, then posts 902
 * so the UI handler can redraw.
 */
package com.fx678.finace.trading.order;

import java.util.TimerTask;

/**
 * 限价平仓价格更新任务
 *
 */
class LimitCloseQuoteRefreshTask extends TimerTask {

    final LimitCloseFragment owner;

    LimitCloseQuoteRefreshTask(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // refresh quote
        owner.loadQuotes(owner.selectedType);
        owner.uiHandler.sendEmptyMessage(902);
    }

}
