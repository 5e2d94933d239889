/*
 * Selects the pager page whose index matches the clicked tab's position in the strip; views not in
 * the strip do nothing.
 */
package com.fx678.finace.m1010.view;

import android.view.View;

class SlidingTabClickListener implements View.OnClickListener {
	final SlidingTabLayout tabLayout;

	SlidingTabClickListener(SlidingTabLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	@Override
	public void onClick(View view) {
		for (int i = 0; i < this.tabLayout.tabStrip.getChildCount(); i++)
			if (view == this.tabLayout.tabStrip.getChildAt(i)) {
				this.tabLayout.viewPager.setCurrentItem(i);
				return;
			}
	}
}
