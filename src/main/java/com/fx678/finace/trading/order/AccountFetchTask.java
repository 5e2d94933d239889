/*
 * On the Timer thread, fetches the owner's account record into accountRecord, then sends message
 * 902 to the owner's handler.
 */
package com.fx678.finace.trading.order;

import java.util.TimerTask;

class AccountFetchTask extends TimerTask {

    final AccountFragment owner;

    AccountFetchTask(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.accountRecord = owner.tradeClient.fetchAccount(
                owner.username);
        owner.handler.sendEmptyMessage(902);
    }
}
