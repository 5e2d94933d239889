package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

class RefreshHandler2 extends Handler {
    final OrderFragment owner;

    RefreshHandler2(OrderFragment owner) {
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
