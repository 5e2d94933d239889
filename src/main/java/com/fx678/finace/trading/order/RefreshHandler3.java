package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

/**
 * 价格更新
 *
 *
 */
class RefreshHandler3 extends Handler {

    final AccountFragment owner;

    RefreshHandler3(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 902:
                owner.refreshQuote(owner.quoteCode);
                break;
        }
    }
}
