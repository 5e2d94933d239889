/*
 * Handles message 5 from CenterBalanceTask by copying the personal center's balance into its text
 * view, skipping an empty balance; other message codes are ignored.
 */
package com.fx678.finace.m2005.ui;

import android.os.Handler;
import android.os.Message;

class CenterHandler extends Handler {
    final M2005PersonalCenter personalCenter;

    CenterHandler(M2005PersonalCenter fragmentActivity) {
        this.personalCenter = fragmentActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                if (!personalCenter.balance.equals("")) {
                    personalCenter.balanceText.setText(personalCenter.balance);
                }
                break;
        }
    }
}
