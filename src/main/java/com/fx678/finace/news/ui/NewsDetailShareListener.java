/*
 * Opens the detail screen's ad URL with its title in the in-app web view when clicked.
 */
package com.fx678.finace.news.ui;

import android.view.View;

import com.fx678.finace.common.launcher.WebViewLauncher;

class NewsDetailShareListener implements View.OnClickListener {
    final NewsDetailViewA activity;

    NewsDetailShareListener(NewsDetailViewA activity) {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // An empty title is swapped for one space before launching; a null title goes through
        // unchanged.
        if("".equals(activity.adTitle))
            activity.adTitle = " ";
        (new WebViewLauncher()).openWebViewA(activity.getContext(), activity.adUrl, activity.adTitle);
    }

}
