/*
 * Maps the five text-size radio buttons to checkedIndex 0 through 4 on NewsDetailViewA. It then
 * saves the index as the web-view text size and reloads the detail fragment so the article is
 * shown in that size.
 */
package com.fx678.finace.news.ui;

import android.widget.RadioGroup;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;

class NewsDetailTabListener implements RadioGroup.OnCheckedChangeListener {
    final NewsDetailViewA activity;

    NewsDetailTabListener(NewsDetailViewA activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        switch(i)
        {
        case R.id.textsize_smallest:
            activity.checkedIndex = 0;
            break;
        case R.id.textsize_smaller:
            activity.checkedIndex = 1;
            break;
        case R.id.textsize_normal:
            activity.checkedIndex = 2;
            break;
        case R.id.textsize_larger:
            activity.checkedIndex = 3;
            break;
        case R.id.textsize_largest:
            activity.checkedIndex = 4;
            break;
        }
        // This runs on every change. An id outside the five cases keeps the previous checkedIndex,
        // which is saved again, and the fragment is still reloaded.
        UserSession.setWebViewTextSize(activity, activity.checkedIndex);
        activity.loadDetailFragment();
    }

}
