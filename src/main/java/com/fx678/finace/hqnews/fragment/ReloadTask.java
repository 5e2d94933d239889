/*
 * Runnable that reloads the detail fragment's detailUrl into its WebView, printing any exception
 * instead of letting it escape run().
 */
package com.fx678.finace.hqnews.fragment;

class ReloadTask implements Runnable {
  final NewsDetail_F detailFragment;

  ReloadTask(NewsDetail_F detailFragment){
    this.detailFragment=detailFragment;
  }

  @Override
  public void run() {
    try {
      detailFragment.webView.loadUrl(detailFragment.detailUrl);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
