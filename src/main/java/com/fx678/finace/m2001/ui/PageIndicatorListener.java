/*
 * Keeps the tab buttons in step with the pager: when a page is selected, the button at that index
 * gets the yellow background and every other one white.
 */
package com.fx678.finace.m2001.ui;

import android.support.v4.view.ViewPager;

import com.fx678.finace.R;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final M2001KGameTop10 owner;

    PageIndicatorListener(M2001KGameTop10 owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // Pages and buttons pair by index; a position outside the array leaves all buttons white.
        for (int i = 0; i < owner.tabButtons.length; i++) {
            owner.tabButtons[i].setBackgroundResource(i == position ? R.drawable.m2001_tab_yellow : R.drawable.m2001_tab_white);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
