/*
 * Ends the animation of a channel tile flying between the two channel grids of
 * SlidingTabsBasicFragment. While it runs, the fragment's itemClickBlocked flag is set so item
 * clicks are held off. When it ends, the floating view is removed, one adapter shows its tail item
 * and the other drops its selected entry.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.fx678.finace.m1010.view.DragGrid;

class DragAnimationListener implements Animation.AnimationListener {
	
	final SlidingTabsBasicFragment fragment;
	final ViewGroup container;
	final View view;
	final GridView gridView;
	
	DragAnimationListener(SlidingTabsBasicFragment f, ViewGroup p, View v, GridView g) {
		this.fragment = f;
		this.container = p;
		this.view = v;
		this.gridView = g;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.itemClickBlocked = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		container.removeView(view);
		// A DragGrid here makes dragAdapter the side that loses its selected entry and
		// otherAdapter the side that reveals its tail; any other grid swaps the two.
		if (gridView instanceof DragGrid) {
			SlidingTabsBasicFragment.otherAdapter.setTailVisible(true);
			SlidingTabsBasicFragment.otherAdapter.notifyDataSetChanged();
			SlidingTabsBasicFragment.dragAdapter.removeSelected();
		} else {
			SlidingTabsBasicFragment.dragAdapter.setTailVisible(true);
			SlidingTabsBasicFragment.dragAdapter.notifyDataSetChanged();
			SlidingTabsBasicFragment.otherAdapter.removeSelected();
		}
		fragment.itemClickBlocked = false;
	}
}
