/*
 * Reacts to a product choice by switching productCode and limitPoint, clearing the three price
 * fields and their stored values, then asking for a refresh so bid and ask follow the new product.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.AdapterView;

class ProductSpinnerListener implements AdapterView.OnItemSelectedListener {

	final TradeOrderFragment fragment;
	
	ProductSpinnerListener(TradeOrderFragment fragment) {
		
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		// position indexes productCodes, relying on it listing codes in the same order as the
		// names the spinner shows.
		fragment.productCode = fragment.productCodes[position];
		fragment.limitPoint = fragment.getLimitPoint(fragment.productCode);
		
		fragment.priceInput.setText("");
		fragment.stopLossInput.setText("");
		fragment.takeProfitInput.setText("");
		
		// The stored values are reset after the setText calls; the price watcher ignores empty
		// text, so without this fragment.price would keep the old product's price.
		fragment.price = "0.00";
		fragment.stopLossPrice = "0.00";
		fragment.takeProfitPrice = "0.00";
		
		fragment.sendRefresh(902);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
