/*
 * Handler that rebuilds the OrderFragment rows on message 902 and ignores any other message code.
 */
package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

class MarketOrderRefreshHandler extends Handler {
    final OrderFragment owner;

    MarketOrderRefreshHandler(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 902:
            this.owner.buildRows();
            return;
        default:
        }
    }
}
