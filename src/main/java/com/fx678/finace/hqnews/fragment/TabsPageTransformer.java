/*
 * Scales each page by its distance from the center: position 0 gives scale 1.0, position 0.5 gives
 * 0.9 and position 1 gives 0.8.
 */
package com.fx678.finace.hqnews.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabsPageTransformer  implements ViewPager.PageTransformer {

	
	final SlidingTabsBasicFragment fragment;
	
	TabsPageTransformer(SlidingTabsBasicFragment f) {
		this.fragment = f;
	}
	
	@Override
	public void transformPage(View view, float position) {
		float value = Math.abs(Math.abs(position) - 1.0F);
		view.setScaleX(value / 5 + 0.8f);
		view.setScaleY(value / 5 + 0.8f);
	}
}
