/*
 * Handles taps on a row's third column by checking the next radio button in the fragment's popup.
 * It cycles modulo 2 through ybRadioIds when the sliding panel is visible and modulo 6 through
 * hqRadioIds otherwise, so radioIndex 5 selects hqRadioIds[0].
 */
package com.fx678.finace.pricelist.fragment;

import android.view.View;
import android.widget.RadioButton;

class PriceRadioClickListener implements View.OnClickListener {
	final PriceListAdapter adapter;

	PriceRadioClickListener(PriceListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (PricelistSlidingF.visible) {
			((RadioButton) adapter.fragment.pricePopupView
					.findViewById(adapter.fragment.ybRadioIds[(adapter.fragment.radioIndex + 1) % 2]))
					.setChecked(true);
		} else {
			((RadioButton) adapter.fragment.modePopupView
					.findViewById(adapter.fragment.hqRadioIds[(adapter.fragment.radioIndex + 1) % 6]))
					.setChecked(true);
		}
	}
}
