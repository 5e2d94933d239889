/*
 * Shows a page in a WebView with reload, open and share buttons. onCreate reads the url and title
 * extras and finds the views before calling bindWebView. bindWebView attaches the chrome client
 * and WebViewHost and queues the first load. WebViewHost then updates errorView and the two
 * request flags on this activity as pages load or fail.
 */
package com.fx678.finace.home.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.R;

/**
 * 内置浏览器（extras web_url, web_title）
 */
public class WebView_baseA extends BaseActivity {

    ProgressBar progressBar;
    WebView webView;
    View errorView;
    String url;
    String title;
    String summary = "";
    String eventId = "";
    String contentType;
    String htmlContent;
    boolean reloadRequested;
    boolean loadRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_base);
        url = getIntent().getStringExtra("web_url");
        title = getIntent().getStringExtra("web_title");
        ((TextView) findViewById(R.id.web_title)).setText(title);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);
        errorView = findViewById(R.id.web_error);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Must run after the views are found, since bindWebView uses webView and the buttons.
        bindWebView();
    }

    /**
     * 页面回调、按钮与首次加载
     */
    void bindWebView() {
        webView.setWebChromeClient(new AlertChromeClient(this));
        WebViewHost host = new WebViewHost(this);
        webView.setWebViewClient(host);
        findViewById(R.id.web_reload).setOnClickListener(new ReloadClickListener(host, webView));
        findViewById(R.id.web_open).setOnClickListener(new OpenUrlClickListener(this));
        findViewById(R.id.web_share).setOnClickListener(new ShareClickListener(this));
        // Posted to the view's queue, so the first load runs on the main thread only after
        // onCreate returns.
        webView.post(new LoadContentRunnable(this));
    }

    @Override
    public void onBackPressed() {
        // Back walks through the page history before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
