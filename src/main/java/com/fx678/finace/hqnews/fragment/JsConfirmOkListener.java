/*
 * Handles the OK button of the JavaScript confirm dialog built by NewsDetailChromeClient.
 * Confirming the JsResult makes the page's confirm() call return true.
 */
package com.fx678.finace.hqnews.fragment;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener{
  final JsResult result;
  final NewsDetailChromeClient  chromeClient;
   JsConfirmOkListener(NewsDetailChromeClient  chromeClient,JsResult result){
     this.chromeClient=chromeClient;
     this.result=result;
   }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    result.confirm();
  }
}
