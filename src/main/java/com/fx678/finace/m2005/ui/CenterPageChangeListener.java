/*
 * Keeps the two tab headers in step with the personal center pager. When a page is selected, the
 * matching tab gets the blue_100 color background and the other tab gets the m2005_main_shape
 * drawable.
 */
package com.fx678.finace.m2005.ui;

import android.support.v4.view.ViewPager;

import com.fx678.finace.R;

class CenterPageChangeListener implements ViewPager.OnPageChangeListener {
    final M2005PersonalCenter personalCenter;

    CenterPageChangeListener(M2005PersonalCenter fragmentActivity) {
        this.personalCenter = fragmentActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Page 0 is the positions tab; any other index, in practice page 1, highlights the orders
        // tab.
        if (index == 0) {
            personalCenter.positionsTab.setBackgroundResource(R.color.blue_100);
            personalCenter.ordersTab.setBackgroundResource(R.drawable.m2005_main_shape);
        } else {
            personalCenter.ordersTab.setBackgroundResource(R.color.blue_100);
            personalCenter.positionsTab.setBackgroundResource(R.drawable.m2005_main_shape);
        }
    }

}
