package com.fx678.finace.news.ui;

import android.widget.RadioGroup;

import com.fx678.finace.account.store.UserSession;

class NewsDetailTabListener implements RadioGroup.OnCheckedChangeListener {
    final NewsDetailViewA activity;

    NewsDetailTabListener(NewsDetailViewA newsdetailviewa) {
        activity = newsdetailviewa;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        switch(i)
        {
        case 2131559042:
            activity.checkedIndex = 0;
            break;
        case 2131559043:
            activity.checkedIndex = 1;
            break;
        case 2131559044:
            activity.checkedIndex = 2;
            break;
        case 2131559045:
            activity.checkedIndex = 3;
            break;
        case 2131559046:
            activity.checkedIndex = 4;
            break;
        }
        UserSession.setWebViewTextSize(activity, activity.checkedIndex);
        activity.loadDetailFragment();
    }

}
