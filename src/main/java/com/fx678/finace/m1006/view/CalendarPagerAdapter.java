/*
 * Supplies the tab fragments of the calendar screen, with the page count and titles taken from the
 * activity's titles array. Position 0 builds a CalendarFragment after giving it the activity's
 * static date button, 1 and 2 build the bank and US data fragments, and any other position builds
 * the country fragment.
 */
package com.fx678.finace.m1006.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.fx678.finace.m1006.fragment.BankFragment;
import com.fx678.finace.m1006.fragment.CalendarFragment;
import com.fx678.finace.m1006.fragment.M1006CountryF;
import com.fx678.finace.m1006.fragment.USDataFragment;

class CalendarPagerAdapter extends FragmentStatePagerAdapter {
    final M1006FA activity;

    public CalendarPagerAdapter(M1006FA activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;
        if (position == 0) {
            // Static handoff: the date button is copied into CalendarFragment before the new
            // fragment is created.
            CalendarFragment.actionButton = M1006FA.dateButton;
            f = new CalendarFragment();
        } else if (position == 1)
            f = new BankFragment();
        else if (position == 2)
            f = new USDataFragment();
        else
            f = new M1006CountryF();
        return f;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and re-create all pages instead of
        // keeping the existing fragments.
        return PagerAdapter.POSITION_NONE;
    }
}
