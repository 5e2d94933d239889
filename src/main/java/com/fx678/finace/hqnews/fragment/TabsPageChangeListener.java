package com.fx678.finace.hqnews.fragment;

import android.support.v4.view.ViewPager;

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
		if(fragment.pendingIndex != arg0) {
			SlidingTabsBasicFragment.configListener.setChannelName(fragment.channelList.get(arg0).getNews_name());
			SlidingTabsBasicFragment.configListener.setChannelType(fragment.channelList.get(arg0).getNews_type());
			fragment.pendingIndex = arg0;
		}
	}

	@Override
	public void onPageSelected(int arg0) {
		com.umeng.a.b.a(fragment.getContext(), "M_"+fragment.channelList.get(arg0).getNews_type());
	}
}
