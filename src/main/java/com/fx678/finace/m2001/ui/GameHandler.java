/*
 * Applies game events on the main thread: code 292 carries a KGameData whose close becomes the
 * current price before the profit text refreshes; codes 293 and 294 both open the period dialog.
 */
package com.fx678.finace.m2001.ui;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.m2001.data.KGameData;

class GameHandler extends Handler {
    final M2001KGameA owner;

    GameHandler(M2001KGameA owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 292: // 新K线
                // Float.parseFloat throws if the close string is null or not numeric.
                owner.currentPrice = Float.parseFloat(((KGameData) msg.obj).getClose());
                owner.refreshProfitText();
                break;
            case 293: // 一局结束
            case 294: // 暂停
                owner.showPeriodDialog();
                break;
            default:
                break;
        }
    }
}
