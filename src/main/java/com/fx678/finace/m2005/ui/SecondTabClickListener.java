package com.fx678.finace.m2005.ui;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final M2005PersonalCenter personalCenter;

    SecondTabClickListener(M2005PersonalCenter fragmentActivity) {
        this.personalCenter = fragmentActivity;
    }

    @Override
    public void onClick(View view) {
        personalCenter.setupPager();
        personalCenter.pager.setCurrentItem(0);
        personalCenter.positionsTab.setBackgroundResource(2131492921);
        personalCenter.ordersTab.setBackgroundResource(2130838166);
        personalCenter.loadOrders();
    }

}
