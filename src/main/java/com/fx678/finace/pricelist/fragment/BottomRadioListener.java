/*
 * Handles a choice in the second popup menu: maps the checked button to mode 0 or 1, shows its
 * text on the dropdown button, stores the mode in radioIndex, posts a list redraw and closes the
 * popup.
 */
package com.fx678.finace.pricelist.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fx678.finace.R;

class BottomRadioListener implements RadioGroup.OnCheckedChangeListener {
	final PriceListFragment fragment;
	BottomRadioListener(PriceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int mode = 0;
		switch (checkedId) {
			case R.id.price_fiveEarliest:
				mode = 0;
				break;
			case R.id.price_theLatest:
				mode = 1;
				break;
			// The switch entry clears PricelistSlidingF.visible, rebuilds the first menu and takes
			// the label from hqRadioIds[0], which is looked up in pricePopupView.
			case R.id.shg_price_switch_mode:
				mode = 0;
				fragment.radioIndex = 0;
				PricelistSlidingF.visible = false;
				fragment.showHqPopup();
				checkedId = fragment.hqRadioIds[mode];
				break;
		}
		fragment.dropdownButton
				.setText(((RadioButton) fragment.pricePopupView.findViewById(checkedId)).getText()
						.toString());
		fragment.radioIndex = mode;
		fragment.uiHandler.sendEmptyMessage(945);
		if (fragment.pricePopup != null) {
			fragment.pricePopup.dismiss();
		}
	}
}
