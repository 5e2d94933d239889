/*
 * Keeps a MarketCloseFragment's units field in step with every edit of the lots input. It stores
 * "0" when the box is emptied and the untrimmed text otherwise; only afterTextChanged acts.
 */
package com.fx678.finace.trading.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 手数输入控制监视器
 */
class UnitsTextWatcher implements TextWatcher {
	final MarketCloseFragment owner;

	UnitsTextWatcher(MarketCloseFragment owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {

		if (s == null || "".equals(s.toString())) {
			owner.units = "0";
			return;
		} else {
			owner.units = s.toString();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
