/*
 * Selects the pager page matching the clicked tab's index among the strip's children; a view that
 * isn't a child changes nothing.
 */
package com.fx678.finace.m1010.view;

import android.view.View;

class SlidingTabLayout2ClickListener implements View.OnClickListener {
	final SlidingTabLayout2 tabLayout;

	SlidingTabLayout2ClickListener(SlidingTabLayout2 slidingTabLayout2) {
		this.tabLayout = slidingTabLayout2;
	}

	@Override
	public void onClick(View view) {
		for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++) {
			if (view == tabLayout.tabStrip.getChildAt(i)) {
				tabLayout.viewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
