/*
 * Keeps the title bar and analytics in step with the calendar pager. Each scroll callback sets the
 * title from the position it is given, so the title follows the drag rather than waiting for a
 * page to settle. Selecting a page decides whether the date button is shown and which event name
 * is logged.
 */
package com.fx678.finace.m1006.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final M1006FA activity;

    PageChangeListener(M1006FA activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 更换标题
        activity.titleView.setText(activity.titles[position]);
    }

    /**
     * 仅第一页显示日期按钮，并记录页面事件
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            M1006FA.dateButton.setVisibility(View.VISIBLE);
        } else {
            M1006FA.dateButton.setVisibility(View.GONE);
        }

        // Positions past 3 log no event.
        if (position == 0) {
            MobclickAgent.onEvent(activity.getActivityContext(), "M_CALENDAR_CAL");
        } else if (position == 1) {
            MobclickAgent.onEvent(activity.getActivityContext(), "M_CALENDAR_BANK");
        } else if (position == 2) {
            MobclickAgent.onEvent(activity.getActivityContext(), "M_CALENDAR_US");
        } else if (position == 3) {
            MobclickAgent.onEvent(activity.getActivityContext(), "M_CALENDAR_OTHER");
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
