/*
 * Opens the detail screen's advert URL in the in-app web view and logs an analytics event whose
 * name is built from the activity's column, as ADVERT_<column>_DETAIL.
 */
package com.fx678.finace.news.ui;

import android.view.View;

import com.fx678.finace.common.launcher.WebViewLauncher;
import com.umeng.analytics.MobclickAgent;

class NewsDetailFaShareListener implements View.OnClickListener {
    final NewsDetailViewFA activity;

    NewsDetailFaShareListener(NewsDetailViewFA activity) {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // An empty title is replaced by a single space before launching; a null title is passed on
        // unchanged.
        if("".equals(activity.advertTitle))
            activity.advertTitle = " ";
        (new WebViewLauncher()).openWebViewA(activity.getContext(), activity.advertUrl, activity.advertTitle);
        MobclickAgent.onEvent(activity.getContext(), (new StringBuilder()).append("ADVERT_").append(activity.column).append("_DETAIL").toString());
    }

}
