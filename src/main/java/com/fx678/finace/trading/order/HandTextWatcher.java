/*
 * Copies each edit of the hand field into fragment.handCount, storing "0" when the field is
 * emptied so SubmitClickListener's zero check rejects the order; the text is stored untrimmed.
 */
package com.fx678.finace.trading.order;

import android.text.Editable;
import android.text.TextWatcher;

class HandTextWatcher implements TextWatcher {

	final TradeOrderFragment fragment;
	
	HandTextWatcher(TradeOrderFragment fragment) {
		
		this.fragment = fragment;
	}

	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	public void afterTextChanged(Editable s) {

		if (s != null && !"".equals(s.toString())) {
			
			fragment.handCount = s.toString();
		} else {
			
			fragment.handCount = "0";
		}  	
	}
}
