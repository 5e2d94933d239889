/*
 * Opens the fragment's current price popup below its dropdown button, shifted ten pixels right, on
 * each click.
 */
package com.fx678.finace.pricelist.fragment;

import android.view.View;

class BottomDropdownClickListener implements View.OnClickListener {
	final PriceListFragment fragment;
	BottomDropdownClickListener(PriceListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.pricePopup.showAsDropDown(fragment.dropdownButton, 10, 0);
	}
}
