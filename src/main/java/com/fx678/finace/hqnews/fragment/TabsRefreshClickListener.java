/*
 * On a tap, tells the shared configListener of the toggle first and then calls
 * toggleChannelScroll.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.View;

class TabsRefreshClickListener implements View.OnClickListener {
	
	final SlidingTabsBasicFragment fragment;
	
	TabsRefreshClickListener(SlidingTabsBasicFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View view) {
		SlidingTabsBasicFragment.configListener.onChannelToggle();
		SlidingTabsBasicFragment.toggleChannelScroll();
	}
}
