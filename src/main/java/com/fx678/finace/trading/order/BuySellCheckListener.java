/*
 * Switches the order form between buy and sell when the radio selection changes, storing "0" or
 * "1" in the fragment, swapping the status labels, recomputing the limits and queueing a quote
 * refresh.
 */
package com.fx678.finace.trading.order;

import android.widget.RadioGroup;

import com.fx678.finace.R;

class BuySellCheckListener implements RadioGroup.OnCheckedChangeListener {

    final TradeOrderFragment fragment;

    BuySellCheckListener(TradeOrderFragment fragment) {

    	this.fragment = fragment;
    }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch(checkedId) {

		case R.id.radioBuy:
			fragment.buySell = "0";
			fragment.showBuyLabels();
			break;

		case R.id.radioSell:
			fragment.buySell = "1";
			fragment.showSellLabels();
			break;
		}
		
		// 价格更新 停损停盈更新
		if (!fragment.priceInput.getText().toString().equals("")) {
			
			// buySell is assigned first because both limit formulas branch on it; they use the
			// last price the price watcher accepted.
			fragment.updateStopLoss(fragment.price);
			fragment.updateTakeProfit(fragment.price);
		}
		
		fragment.sendRefresh(902);
	}
}
