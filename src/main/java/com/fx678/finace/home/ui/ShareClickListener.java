package com.fx678.finace.home.ui;

import android.view.View;

import com.fx678.finace.common.launcher.WebViewLauncher;
import com.umeng.analytics.MobclickAgent;

class ShareClickListener implements View.OnClickListener {
    private final WebView_baseA webActivity;

    ShareClickListener(WebView_baseA host) {
        webActivity = host;
    }

    @Override
    public void onClick(View v) {
        if (!"".equals(webActivity.eventId)) {
            MobclickAgent.onEvent(webActivity, webActivity.eventId);
        }
        new WebViewLauncher().openWebViewA(webActivity, webActivity.title, webActivity.summary);
    }
}
