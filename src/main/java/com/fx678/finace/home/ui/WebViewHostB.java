/*
 * Reuses WebViewHost unchanged for the second browser screen; WebView_baseB has to extend
 * WebView_baseA to be passed to the super constructor.
 */
package com.fx678.finace.home.ui;

/**
 * 内置浏览器B的页面回调，与A相同
 */
class WebViewHostB extends WebViewHost {

    WebViewHostB(WebView_baseB activity) {
        super(activity);
    }
}
