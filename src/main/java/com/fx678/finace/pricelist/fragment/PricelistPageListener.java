/*
 * Reacts to paging between tabs: when a page settles on a tab other than the current selection, it
 * tells the listener the tab's name and a code built from the tab's key, with a WEN_ prefix in
 * flag_yb mode and MARKET_ otherwise. Each selected page also logs an analytics event named after
 * that key.
 */
package com.fx678.finace.pricelist.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class PricelistPageListener implements ViewPager.OnPageChangeListener {
	final PricelistSlidingF slidingFragment;

	PricelistPageListener(PricelistSlidingF slidingFragment) {
		this.slidingFragment = slidingFragment;
	}

	@Override
	public void onPageScrollStateChanged(int s) {
	}

	@Override
	public void onPageScrolled(int p, float positionOffset, int positionOffsetPixels) {
		// positionOffsetPixels is 0 only when page p fills the view, and the selectedIndex check
		// stops repeated callbacks from sending the same change again.
		if (positionOffsetPixels == 0 && slidingFragment.selectedIndex != p) {
			// 告知内容板tab有变更
			slidingFragment.listener.setExchangeText(slidingFragment.tabs.get(p).get("_name"));
			// 告知内容板code有变更
			if (PricelistSlidingF.mode.equals("flag_yb")) {
				slidingFragment.listener.onCodeChanged("WEN_" + slidingFragment.tabs.get(p).get("_key"));
			} else {
				slidingFragment.listener.onCodeChanged("MARKET_" + slidingFragment.tabs.get(p).get("_key"));
			}
			slidingFragment.selectedIndex = p;
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (PricelistSlidingF.mode.equals("flag_yb")) {
			MobclickAgent.onEvent(slidingFragment.getContext(), "M_WEN_" + slidingFragment.tabs.get(position).get("_key"));
		} else {
			MobclickAgent.onEvent(slidingFragment.getContext(), "M_MARKET_" + slidingFragment.tabs.get(position).get("_key"));
		}
	}
}
