/*
 * Relays ViewPager events to a SlidingTabLayout2. Scroll progress goes to the tab strip and to
 * scrollToTab, which places the tab by the layout's current titleOffset; a selection repositions
 * only while the pager is idle. Each handled event is then forwarded to the optional
 * pageChangeListener.
 */
package com.fx678.finace.m1010.view;

import android.support.v4.view.ViewPager;
import android.view.View;

class SlidingTabLayout2PageListener implements ViewPager.OnPageChangeListener {

	final SlidingTabLayout2 tabLayout;
	private int scrollState;

	SlidingTabLayout2PageListener(SlidingTabLayout2 tabLayout) {
		this.tabLayout = tabLayout;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		int tabCount = tabLayout.tabStrip.getChildCount();
		// Positions outside the strip are dropped and then not forwarded to pageChangeListener
		// either.
		if ((tabCount != 0) && (position >= 0) && (position < tabCount)) {
			tabLayout.tabStrip.onViewPagerPageChanged(position, positionOffset);
			View currentTab = tabLayout.tabStrip.getChildAt(position);
			// Page fraction in pixels of the current tab, e.g. 0.5 of a 180 px tab gives 90.
			int extraOffset = currentTab != null ? (int) (positionOffset * currentTab
					.getWidth()) : 0;
			this.tabLayout.scrollToTab(position, extraOffset);
			if (this.tabLayout.pageChangeListener != null)
				this.tabLayout.pageChangeListener.onPageScrolled(position,
						positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
		if (this.tabLayout.pageChangeListener != null)
			this.tabLayout.pageChangeListener.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageSelected(int position) {
		// State 0 is ViewPager.SCROLL_STATE_IDLE; during a drag or settle, onPageScrolled already
		// tracks the position.
		if (scrollState == 0) {
			this.tabLayout.tabStrip.onViewPagerPageChanged(position, 0.0F);
			this.tabLayout.scrollToTab(position, 0);
		}
		if (this.tabLayout.pageChangeListener != null)
			this.tabLayout.pageChangeListener.onPageSelected(position);
	}
}
