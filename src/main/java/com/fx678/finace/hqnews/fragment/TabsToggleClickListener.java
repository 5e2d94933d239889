/*
 * On a tap, calls toggleChannelScroll without notifying configListener, unlike
 * TabsRefreshClickListener.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.View;

class TabsToggleClickListener implements View.OnClickListener {
	
	final SlidingTabsBasicFragment fragment;
	
	TabsToggleClickListener(SlidingTabsBasicFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		SlidingTabsBasicFragment.toggleChannelScroll();
	}
}
