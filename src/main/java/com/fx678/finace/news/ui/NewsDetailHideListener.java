package com.fx678.finace.news.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class NewsDetailHideListener extends AnimatorListenerAdapter {
    final NewsDetailViewA activity;
    final View view;

    NewsDetailHideListener(NewsDetailViewA newsdetailviewa, View view1) {
        activity = newsdetailviewa;
        view = view1;
    }

    public void onAnimationEnd(Animator animator)
    {
        super.onAnimationStart(animator);
        if(activity.hidden)
            view.setVisibility(View.INVISIBLE);
    }
}
