/*
 * Relays ViewPager events to a SlidingTabLayout. Scroll progress goes to the tab strip and scrolls
 * the current tab into place, a selection does the same only while the pager is idle, and each
 * handled event is then forwarded to the layout's optional pageChangeListener.
 */
package com.fx678.finace.m1010.view;

import android.support.v4.view.ViewPager;
import android.view.View;

class SlidingTabPageListener implements ViewPager.OnPageChangeListener {
	final SlidingTabLayout tabLayout;
	private int scrollState;

	SlidingTabPageListener(SlidingTabLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		int tabCount = tabLayout.tabStrip.getChildCount();
		// Positions outside the strip are dropped and then not forwarded either.
		if ((tabCount != 0) && (position >= 0) && (position < tabCount)) {
			tabLayout.tabStrip.onViewPagerPageChanged(position, positionOffset);
			View currentTab = tabLayout.tabStrip.getChildAt(position);
			// Turns the page fraction into pixels of the current tab, e.g. 0.25 of a 200 px tab
			// gives 50.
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
		// State 0 is ViewPager.SCROLL_STATE_IDLE; while dragging or settling, onPageScrolled
		// already keeps the tabs in step.
		if (scrollState == 0) {
			this.tabLayout.tabStrip.onViewPagerPageChanged(position, 0.0F);
			this.tabLayout.scrollToTab(position, 0);
		}
		if (this.tabLayout.pageChangeListener != null)
			this.tabLayout.pageChangeListener.onPageSelected(position);
	}
}
