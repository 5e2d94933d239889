/*
 * Supplies the two personal center pages. Each is a new RecordListFragment whose arguments carry
 * its page index as "position_state" and the personal center's binaryOrders list as "binary".
 */
package com.fx678.finace.m2005.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CenterPagerAdapter extends FragmentPagerAdapter {

    final M2005PersonalCenter personalCenter;

    CenterPagerAdapter(M2005PersonalCenter m2005PersonalCenter, FragmentManager fm) {
        super(fm);
        this.personalCenter = m2005PersonalCenter;
    }

    @Override
    public Fragment getItem(int position) {
        // RecordListFragment reads position_state and starts quote streaming only on page 0.
        Fragment fg = new RecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position_state", position);
        bundle.putParcelableArrayList("binary", personalCenter.binaryOrders);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
