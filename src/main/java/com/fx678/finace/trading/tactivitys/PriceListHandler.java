/*
 * Updates the price list screen from messages: 936 sets the title from the message's String
 * object, and 947 hides the progress indicator.
 */
package com.fx678.finace.trading.tactivitys;

import android.os.Handler;
import android.os.Message;

class PriceListHandler extends Handler {

	final TPriceListA priceListActivity;

	PriceListHandler(TPriceListA priceListActivity) {
		this.priceListActivity = priceListActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 936:
			priceListActivity.titleView.setText((String) msg.obj);
			break;
		case 947:
			priceListActivity.hideProgress();
			break;
		default:
			break;
		}
	}

}
