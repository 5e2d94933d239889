package com.fx678.finace.home.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.R;

/**
 * 内置浏览器B（extras web_url, web_title；无“在浏览器打开”）
 */
public class WebView_baseB extends BaseActivity {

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
        webView.setWebChromeClient(new AlertChromeClientB(this));
        WebViewHostB host = new WebViewHostB(this);
        webView.setWebViewClient(host);
        findViewById(R.id.web_reload).setOnClickListener(new ReloadClickListenerB(host, webView));
        findViewById(R.id.web_open).setVisibility(View.GONE);
        findViewById(R.id.web_share).setOnClickListener(new ShareClickListenerB(this));
        webView.post(new LoadContentRunnableB(this));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
