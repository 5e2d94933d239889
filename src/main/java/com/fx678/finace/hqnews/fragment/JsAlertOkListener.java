/*
 * Handles the OK button of the JavaScript alert dialog that NewsDetailChromeClient shows,
 * confirming the pending JsResult so the page's alert call returns.
 */
package com.fx678.finace.hqnews.fragment;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener{

  final NewsDetailChromeClient chromeClient;
  final JsResult result;
  JsAlertOkListener(NewsDetailChromeClient chromeClient, JsResult result) {
    this.chromeClient=chromeClient;
    this.result = result;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    result.confirm();
  }
}
