/*
 * Handles a tap on an event row by handing the row's share text and publish time to the fragment.
 * On Android 6.0 and later this goes through the fragment's permission check.
 */
package com.fx678.finace.m1006.fragment;

import android.os.Build;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final PriceListAdapter adapter;
	final int position;
	// the row's share text, set by PriceListAdapter just before this listener is made
	final String pendingDate;

	ItemClickListener(PriceListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
		this.pendingDate = adapter.fragment.pendingDate;
	}

	@Override
	public void onClick(View v) {
		// Binding each later row overwrote these fragment fields, so this row's values are put
		// back first.
		adapter.fragment.pendingDate = pendingDate;
		adapter.fragment.pendingIndex = position;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			adapter.fragment.ensurePermissionAndAddEvent();
		} else {
			adapter.fragment.dispatchDateSelected(adapter.fragment.pendingDate, adapter.getItemData(position).getPublishTime());
		}
	}
}
