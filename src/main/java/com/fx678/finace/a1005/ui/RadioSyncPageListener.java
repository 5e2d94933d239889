/*
 * Keeps a radio group's checked button matched to the selected pager page, and turns the home
 * screen's refresh on only while the pager is idle.
 */
package com.fx678.finace.a1005.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class RadioSyncPageListener implements OnPageChangeListener {

	RadioSyncPageListener(HomeListAdapter adapter, RadioGroup radioGroup) {
		this.adapter = adapter;
		this.radioGroup = radioGroup;		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Page n checks child n, so the group needs at least as many buttons as the pager has pages.
	 */
	@Override
	public void onPageSelected(int position) {
		((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// State 0 is ViewPager.SCROLL_STATE_IDLE.
		if (state == 0)
			adapter.home.setRefreshEnabled(true);
		else
			adapter.home.setRefreshEnabled(false);
							
	}
	
	final RadioGroup radioGroup;
	final HomeListAdapter adapter;
}
