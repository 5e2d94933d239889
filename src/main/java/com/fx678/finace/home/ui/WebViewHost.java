/*
 * Reacts to WebView page events for the built-in browser by writing straight into the owning
 * activity's package-private fields.
 */
package com.fx678.finace.home.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 内置浏览器的页面回调：出错时显示重新加载
 */
class WebViewHost extends WebViewClient {
    final WebView_baseA webActivity;

    WebViewHost(WebView_baseA activity) {
        webActivity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only shows the error view; this class never hides it again.
        webActivity.errorView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A finished page clears both pending-load flags.
        webActivity.reloadRequested = false;
        webActivity.loadRequested = false;
    }
}
