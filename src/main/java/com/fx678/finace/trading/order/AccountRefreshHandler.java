/*
 * Handler for account refreshes: on message 902 it asks its AccountFragment to refresh using that
 * fragment's stored accountRecord, and it ignores any other message code.
 */
package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

/**
 * 帐户资金更新
 *
 *
 */
class AccountRefreshHandler extends Handler {

    final AccountFragment owner;

    AccountRefreshHandler(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 902:
                owner.refreshAccount(owner.accountRecord);
                break;
        }
    }
}
