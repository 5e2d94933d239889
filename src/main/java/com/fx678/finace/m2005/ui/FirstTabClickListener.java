package com.fx678.finace.m2005.ui;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final M2005PersonalCenter personalCenter;

    FirstTabClickListener(M2005PersonalCenter fragmentActivity) {
        this.personalCenter = fragmentActivity;
    }

    @Override
    public void onClick(View view) {
        personalCenter.setupPager();
        personalCenter.pager.setCurrentItem(1);
        personalCenter.positionsTab.setBackgroundResource(2130838166);
        personalCenter.ordersTab.setBackgroundResource(2131492921);
        personalCenter.loadOrders();
    }
}
