package com.fx678.finace.trading.order;

import java.util.TimerTask;

/**
 * 限价平仓价格更新任务
 *
 */
class QuoteRefreshTask2 extends TimerTask {

    final LimitCloseFragment owner;

    QuoteRefreshTask2(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // refresh quote
        owner.loadQuotes(owner.selectedType);
        owner.uiHandler.sendEmptyMessage(902);
    }

}
