/*
 * Handles a click on the orders tab. It rebuilds the pager, moves to page 1, highlights the orders
 * tab, resets the positions tab's background and reloads orders.
 */
package com.fx678.finace.m2005.ui;

import android.view.View;

import com.fx678.finace.R;

class FirstTabClickListener implements View.OnClickListener {
    final M2005PersonalCenter personalCenter;

    FirstTabClickListener(M2005PersonalCenter fragmentActivity) {
        this.personalCenter = fragmentActivity;
    }

    @Override
    public void onClick(View view) {
        personalCenter.setupPager();
        personalCenter.pager.setCurrentItem(1);
        personalCenter.positionsTab.setBackgroundResource(R.drawable.m2005_main_shape);
        personalCenter.ordersTab.setBackgroundResource(R.color.blue_100);
        personalCenter.loadOrders();
    }
}
