/*
 * Configures the inherited web view for the B variant. It installs the B page and chrome clients
 * and wires the reload and share buttons. It hides the open button and queues the first content
 * load.
 */
package com.fx678.finace.home.ui;

import android.view.View;

import com.fx678.finace.R;

/**
 * 内置浏览器B（extras web_url, web_title；无“在浏览器打开”）
 */
public class WebView_baseB extends WebView_baseA {

    @Override
    void bindWebView() {
        webView.setWebChromeClient(new AlertChromeClientB(this));
        WebViewHostB host = new WebViewHostB(this);
        webView.setWebViewClient(host);
        // The reload listener gets the same host instance that was just installed as the web view
        // client, so reloads go through that client.
        findViewById(R.id.web_reload).setOnClickListener(new ReloadClickListenerB(host, webView));
        findViewById(R.id.web_open).setVisibility(View.GONE);
        findViewById(R.id.web_share).setOnClickListener(new ShareClickListenerB(this));
        // Posted rather than called directly, so the load runs on the UI thread after bindWebView
        // returns and both clients are already in place.
        webView.post(new LoadContentRunnableB(this));
    }
}
