/*
 * Smoothly scrolls the fragment's news list back to its first row when the host's button is
 * tapped.
 */
package com.fx678.finace.m1005.fragment;

import android.view.View;

 class ScrollToTopListener implements View.OnClickListener {
	final FreshNewsf fragment;

	ScrollToTopListener(FreshNewsf fnf) {
		fragment=fnf;
	}

	@Override
	public void onClick(View view) {
		fragment.listView.smoothScrollToPosition(0);
	}
}
