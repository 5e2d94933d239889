/*
 * Message 902, which PriceSingleWarnCallback and SaveAlertTask post, makes this handler call
 * AlertPriceA.fillForm on its own thread. Every other message code is ignored.
 */
package com.fx678.finace.alert.ui;

import android.os.Handler;
import android.os.Message;

class AlertRefreshHandler extends Handler {

    final AlertPriceA alertPrice;

    AlertRefreshHandler(AlertPriceA alertPrice) {
        this.alertPrice = alertPrice;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 902:
                this.alertPrice.fillForm();
                break;
        }
    }
}
