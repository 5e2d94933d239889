/*
 * Click handler for the error view of the activity held by WebViewHostB. It hides the error view,
 * loads that activity's url into the given webView, and sets reloadRequested and loadRequested to
 * true.
 */
package com.fx678.finace.home.ui;

import android.view.View;
import android.webkit.WebView;

class ReloadClickListenerB implements View.OnClickListener {
    private final WebViewHostB host;
    private final WebView webView;

    ReloadClickListenerB(WebViewHostB host, WebView webView) {
        this.host = host;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        host.webActivity.errorView.setVisibility(View.GONE);
        webView.loadUrl(host.webActivity.url);
        // Both flags are set right after the load is started, so code reading them on later page
        // events sees a reload in progress.
        host.webActivity.reloadRequested = true;
        host.webActivity.loadRequested = true;
    }
}
