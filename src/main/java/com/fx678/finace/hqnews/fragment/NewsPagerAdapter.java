/*
 * Feeds the channel ViewPager with one ChannelNewsFragment for each entry of the fragment's
 * channelList. Each page is titled by the channel name and receives the channel type and an oid as
 * arguments. Pages live in the parent's child fragment manager.
 */
package com.fx678.finace.hqnews.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

class NewsPagerAdapter extends FragmentStatePagerAdapter {
	
	final SlidingTabsBasicFragment fragment;
	
	public NewsPagerAdapter(SlidingTabsBasicFragment f, Fragment parent) {
		super(parent.getChildFragmentManager());
		this.fragment = f;
	}

	@Override
	public int getCount() {
		return fragment.channelList == null ? 0 : fragment.channelList.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// channelList must be non-null here; only getCount handles null.
		return fragment.channelList.get(position).getNews_name();
	}

	@Override
	public Fragment getItem(int position) {
		ChannelNewsFragment newsList = new ChannelNewsFragment();
		Bundle args = new Bundle();
		args.putString("news_column", fragment.channelList.get(position)
				.getNews_type());
		// The NEWS_XI_DU_SHI_YOU channel gets oid "201" only while channelType is "1". In every
		// other case channelType itself is passed, so channelType "2" gives oid "2" for that
		// channel too.
		if (SlidingTabsBasicFragment.channelType.equals("1")
				&& fragment.channelList.get(position).getNews_type()
						.equals("NEWS_XI_DU_SHI_YOU")) {
			args.putString("oid", "201");
		} else {
			args.putString("oid", SlidingTabsBasicFragment.channelType);
		}
		newsList.setArguments(args);
		return newsList;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager recreate its pages on notifyDataSetChanged
		return POSITION_NONE;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
