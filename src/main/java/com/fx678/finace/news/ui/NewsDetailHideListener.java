/*
 * When a bar animation ends, hides the given view with INVISIBLE if the activity's hidden flag is
 * set. Otherwise the view stays as it is. The flag itself is not changed here.
 */
package com.fx678.finace.news.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class NewsDetailHideListener extends AnimatorListenerAdapter {
    final NewsDetailViewA activity;
    final View view;

    NewsDetailHideListener(NewsDetailViewA activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(Animator animator)
    {
        super.onAnimationStart(animator);
        if(activity.hidden)
            view.setVisibility(View.INVISIBLE);
    }
}
