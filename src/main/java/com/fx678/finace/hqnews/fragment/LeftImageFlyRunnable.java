/*
 * Starts a tile's move toward the other grid. It takes the window position of otherGrid's last
 * visible child as the target and passes it, with the start location, to animateChannelMove.
 */
package com.fx678.finace.hqnews.fragment;

import android.widget.ImageView;

import com.fx678.finace.m1010.data.NewsConfig;

class LeftImageFlyRunnable implements Runnable {
	
	final SlidingTabsBasicFragment fragment;
	final ImageView imageView;
	final int[] location;
	final NewsConfig config;
	final int position;
	
	LeftImageFlyRunnable(SlidingTabsBasicFragment f, ImageView v,
			int[] l, NewsConfig c, int p) {
		this.fragment = f;
		this.imageView = v;
		this.location = l;
		this.config = c;
		this.position = p;
	}

	@Override
	public void run() {
		try {
			int[] location2 = new int[2];
			// getChildAt indexes visible children only, so last minus first visible position picks
			// the last on-screen child; with no such child the call yields null and the catch ends
			// run.
			SlidingTabsBasicFragment.otherGrid.getChildAt(SlidingTabsBasicFragment.otherGrid.getLastVisiblePosition()
					- SlidingTabsBasicFragment.otherGrid.getFirstVisiblePosition())
					.getLocationInWindow(location2);
			fragment.animateChannelMove(imageView, location, location2, config,
					SlidingTabsBasicFragment.dragGrid);
			SlidingTabsBasicFragment.dragAdapter.setSelectedPosition(position);
		} catch (Exception e) {
		}
	}
}
