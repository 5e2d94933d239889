package com.fx678.finace.hqnews.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class TabsPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final SlidingTabsBasicFragment fragment;
	
	TabsPageChangeListener(SlidingTabsBasicFragment f) {
		this.fragment = f;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		if(arg2 == 0 && fragment.currentPosition != arg0) {
			SlidingTabsBasicFragment.configListener.setChannelName(fragment.channelList.get(arg0).getNews_name());
			SlidingTabsBasicFragment.configListener.setChannelType(fragment.channelList.get(arg0).getNews_type());
			fragment.currentPosition = arg0;
		}
	}

	@Override
	public void onPageSelected(int arg0) {
		MobclickAgent.onEvent(fragment.getContext(), "M_"+fragment.channelList.get(arg0).getNews_type());
	}
}
