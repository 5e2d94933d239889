/*
 * Opens the fragment's current price popup below the dropdown button, ten pixels to the right, on
 * each click.
 */
package com.fx678.finace.pricelist.fragment;

import android.view.View;

class TopDropdownClickListener implements View.OnClickListener {
	final PriceListFragment fragment;

	TopDropdownClickListener(PriceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pricePopup.showAsDropDown(fragment.dropdownButton, 10, 0);
	}
}
