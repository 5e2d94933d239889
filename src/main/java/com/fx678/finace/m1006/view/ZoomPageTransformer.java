/*
 * Scales each pager page according to its scroll offset.
 */
package com.fx678.finace.m1006.view;

import android.support.v4.view.ViewPager;
import android.view.View;

class ZoomPageTransformer implements ViewPager.PageTransformer {
    final M1006FA activity;

    ZoomPageTransformer(M1006FA activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View view, float position) {
        // Scale is 0.8 + |(|p| - 1)| / 5: p=0 gives 1.0, p=±1 gives 0.8, p=±2 gives 1.0.
        float absPos = Math.abs(Math.abs(position) - 1);
        view.setScaleX(absPos / 5 + 0.8f);
        view.setScaleY(absPos / 5 + 0.8f);
    }
}
