/*
 * No-op click handler that the adapter installs on the time labels of released events, replacing
 * any earlier listener.
 */
package com.fx678.finace.m1006.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
	final PriceListAdapter adapter;

	EmptyClickListener(PriceListAdapter adapter2) {
		adapter = adapter2;
	}

	@Override
	public void onClick(View v) {
	}
}
