/*
 * Handles a click on the positions tab. It rebuilds the pager, moves to page 0, highlights the
 * positions tab, resets the orders tab's background and reloads orders.
 */
package com.fx678.finace.m2005.ui;

import android.view.View;

import com.fx678.finace.R;

class SecondTabClickListener implements View.OnClickListener {
    final M2005PersonalCenter personalCenter;

    SecondTabClickListener(M2005PersonalCenter fragmentActivity) {
        this.personalCenter = fragmentActivity;
    }

    @Override
    public void onClick(View view) {
        personalCenter.setupPager();
        personalCenter.pager.setCurrentItem(0);
        personalCenter.positionsTab.setBackgroundResource(R.color.blue_100);
        personalCenter.ordersTab.setBackgroundResource(R.drawable.m2005_main_shape);
        personalCenter.loadOrders();
    }

}
