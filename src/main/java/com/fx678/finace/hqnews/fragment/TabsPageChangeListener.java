/*
 * Keeps the shared configListener in step with the current channel page, and logs each selected
 * page to Umeng analytics as "M_" plus the channel type.
 */
package com.fx678.finace.hqnews.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class TabsPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final SlidingTabsBasicFragment fragment;
	
	TabsPageChangeListener(SlidingTabsBasicFragment f) {
		this.fragment = f;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// offsetPixels 0 means the page has settled. currentPosition stops repeated callbacks for
		// the same page, so several settled calls at position 2 update the listener only once.
		if(offsetPixels == 0 && fragment.currentPosition != position) {
			SlidingTabsBasicFragment.configListener.setChannelName(fragment.channelList.get(position).getNews_name());
			SlidingTabsBasicFragment.configListener.setChannelType(fragment.channelList.get(position).getNews_type());
			fragment.currentPosition = position;
		}
	}

	@Override
	public void onPageSelected(int position) {
		MobclickAgent.onEvent(fragment.getContext(), "M_"+fragment.channelList.get(position).getNews_type());
	}
}
