/*
 * Supplies four pager pages, each a Top10Fragment whose type is position plus one, so pages 0 to 3
 * request leaderboard types 1 to 4.
 */
package com.fx678.finace.m2001.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 日、周、月、总排行榜
 */
class TabPagerAdapter extends FragmentPagerAdapter {
    final M2001KGameTop10 owner;

    TabPagerAdapter(M2001KGameTop10 owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public Fragment getItem(int position) {
        return Top10Fragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
