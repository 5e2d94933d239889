package com.fx678.finace.news.ui;

import android.widget.RadioGroup;

import com.fx678.finace.account.store.UserSession;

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
        if(activity.pagerAdapter != null && activity.pager != null)
        {
            UserSession.setWebViewTextSize(activity, activity.checkedIndex);
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }

}
