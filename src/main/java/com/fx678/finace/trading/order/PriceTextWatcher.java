/*
 * Keeps fragment.price in step with the price field and recomputes the stop-loss and take-profit
 * limits after each usable edit.
 */
package com.fx678.finace.trading.order;

import android.text.Editable;
import android.text.TextWatcher;

class PriceTextWatcher implements TextWatcher {

	final TradeOrderFragment fragment;
	
	PriceTextWatcher(TradeOrderFragment fragment) {
		
		this.fragment = fragment;
	}

	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		if ("".equals(s.toString())) {
			
		}
	}

	public void afterTextChanged(Editable s) {

		// Empty text and a lone "." are skipped because Double.parseDouble throws on both;
		// fragment.price then keeps its last accepted value.
		if (s != null && !"".equals(s.toString()) && !".".equals(s.toString())) {
			
			fragment.price = s.toString();
			fragment.updateStopLoss(fragment.price);
			fragment.updateTakeProfit(fragment.price);
		}   	
	}
}
