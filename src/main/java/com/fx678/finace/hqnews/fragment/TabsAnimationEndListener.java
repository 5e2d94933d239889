/*
 * When the tab bar animation ends, the view is made invisible if the static scrollHidden flag is
 * true, and then the flag is flipped.
 */
package com.fx678.finace.hqnews.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class TabsAnimationEndListener extends AnimatorListenerAdapter {
	final View view;
	
	TabsAnimationEndListener(View vv) {
		view = vv;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationStart(animation);
		if (SlidingTabsBasicFragment.scrollHidden) {
			view.setVisibility(View.INVISIBLE);
		}
		// The flag flips on every end, whether or not the view was hidden.
		SlidingTabsBasicFragment.scrollHidden = !SlidingTabsBasicFragment.scrollHidden;
	}
}
