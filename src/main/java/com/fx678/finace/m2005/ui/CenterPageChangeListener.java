package com.fx678.finace.m2005.ui;

import android.support.v4.view.ViewPager;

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
        if (index == 0) {
            personalCenter.positionsTab.setBackgroundResource(2131492921);
            personalCenter.ordersTab.setBackgroundResource(2130838166);
        } else {
            personalCenter.ordersTab.setBackgroundResource(2131492921);
            personalCenter.positionsTab.setBackgroundResource(2130838166);
        }
    }

}
