/*
 * An animator listener that makes the view INVISIBLE at animation end when the owner's bars are
 * marked hidden. Unlike FadeToggleListener, it leaves the barsHidden flag unchanged.
 */
package com.fx678.finace.news.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 控制菜单窗口的显示或隐藏
 */
class HideOnAnimationEnd extends AnimatorListenerAdapter {

    final NewsDetailViewFA owner;
    final View view;

    HideOnAnimationEnd(NewsDetailViewFA owner, View v) {
        this.owner = owner;
        this.view = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationStart(animation);
        if (owner.barsHidden) {
            view.setVisibility(View.INVISIBLE);// 4
        }
    }
}
