/*
 * Runnable that fills WebView_baseA's webView. It loads inline htmlContent when contentType is
 * "html" and otherwise loads url, logging any exception.
 */
package com.fx678.finace.home.ui;

class LoadContentRunnable implements Runnable {
    private final WebView_baseA webActivity;

    LoadContentRunnable(WebView_baseA webview) {
        webActivity = webview;
    }

    @Override
    public void run() {
        try {
            // Any other contentType, including null, falls through to loading url.
            if (webActivity.contentType != null && "html".equals(webActivity.contentType)) {
                webActivity.webView.loadData(webActivity.htmlContent, "text/html; charset=UTF-8", null);
            } else webActivity.webView.loadUrl(webActivity.url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
