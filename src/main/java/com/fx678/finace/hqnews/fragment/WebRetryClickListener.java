/*
 * Retries a failed detail page load when the error layout is tapped. It hides the error layout,
 * reloads detailUrl, reports the current zoomEnabled value to the fragment's callback, then sets
 * zoomEnabled true.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.View;
import android.webkit.WebView;

class WebRetryClickListener implements View.OnClickListener {
  final NewsDetailWebViewClient webClient;
  final WebView webView;

  WebRetryClickListener(NewsDetailWebViewClient webClient,WebView webView){
    this.webClient=webClient;
    this.webView=webView;
  }

  @Override
  public void onClick(View v) {
    // 点击重新加载页面
    webClient.detailFragment.errorLayout.setVisibility(View.GONE);
    webView.loadUrl(webClient.detailFragment.detailUrl);
    // The callback gets the value from before the retry, which is false after an error, because
    // zoomEnabled is set true only afterwards.
    if (webClient.detailFragment.callback != null)
      webClient.detailFragment.callback.onFlagChanged(webClient.detailFragment.zoomEnabled);
    webClient.detailFragment. zoomEnabled=true;

  }
}
