package com.fx678.finace.news.ui;

import android.widget.RadioGroup;

import com.fx678.finace.mxxxx.session.UserSession;

class NewsDetailFaTabListener implements RadioGroup.OnCheckedChangeListener {
    final NewsDetailViewFA activity;

    NewsDetailFaTabListener(NewsDetailViewFA newsdetailviewfa) {
        activity = newsdetailviewfa;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        switch(i)
        {
        case 2131559042:
            activity.tabIndex = 0;
            break;
        case 2131559043:
            activity.tabIndex = 1;
            break;
        case 2131559044:
            activity.tabIndex = 2;
            break;
        case 2131559045:
            activity.tabIndex = 3;
            break;
        case 2131559046:
            activity.tabIndex = 4;
            break;
        }
        if(activity.pagerAdapter != null && activity.pager != null)
        {
            UserSession.setTabIndex(activity, activity.tabIndex);
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }

}
