package com.fx678.finace.news.ui;

import android.view.View;

import com.fx678.finace.common.launcher.WebViewLauncher;

class NewsDetailFaShareListener implements View.OnClickListener {
    final NewsDetailViewFA activity;

    NewsDetailFaShareListener(NewsDetailViewFA newsdetailviewfa) {
        activity = newsdetailviewfa;
    }

    public void onClick(View view)
    {
        if("".equals(activity.shareTitle))
            activity.shareTitle = " ";
        (new WebViewLauncher()).openWebViewA(activity.getContext(), activity.shareUrl, activity.shareTitle);
        com.umeng.a.b.a(activity.getContext(), (new StringBuilder()).append("ADVERT_").append(activity.category).append("_DETAIL").toString());
    }

}
