/*
 * Replaces the WebView's default JavaScript alert and confirm prompts with native dialogs, and
 * mirrors page load progress onto the detail fragment's progress bar. Each dialog holds the
 * JsResult and resolves it on every way the dialog can close. A button resolves it through the
 * Js*Listener classes, and a back press or outside dismissal resolves it through an inline cancel
 * listener.
 */
package com.fx678.finace.hqnews.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NewsDetailChromeClient extends WebChromeClient {

  final NewsDetail_F detailFragment;
   NewsDetailChromeClient(NewsDetail_F detailFragment){
     this.detailFragment=detailFragment;
   }
  @Override
  public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
    new AlertDialog.Builder(view.getContext())
        .setTitle("提示：")
        .setMessage(message)
        .setPositiveButton(android.R.string.ok,
                new  JsAlertOkListener(this,result))
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            // Dismissing the alert without pressing the button still confirms it, so the page's
            // script is not left waiting.
            result.confirm();
          }
        })
        .create()
        .show();
    // Returning true tells the WebView the alert is handled here, and the page's script stays
    // blocked until the result is confirmed.
    return true;
  }


  @Override
  public boolean onJsConfirm(WebView view, String url, String message, final  JsResult result) {
    new AlertDialog.Builder(view.getContext())
        .setTitle("提示：")
        .setMessage(message)
        .setPositiveButton(android.R.string.ok,
            new JsConfirmOkListener(this, result))
        .setNegativeButton(android.R.string.cancel,
                new JsConfirmCancelListener(this, result))
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            // Dismissing the confirm dialog counts as a cancel, so confirm() returns false to the
            // page.
            result.cancel();
          }
        })
        .create()
        .show();
    return true;
  }

  public void onProgressChanged(WebView view,int progress) {
    // At 100 the bar is hidden. For any lower value it is shown again if an earlier load hid it,
    // then set to that value; for example, 40 makes it visible at 40.
    if (progress == 100) {
      detailFragment.progressBar.setVisibility(View.GONE);
    } else {
      if (detailFragment.progressBar.getVisibility() == View.GONE) {
        detailFragment.progressBar.setVisibility(View.VISIBLE);
      }
      detailFragment.progressBar.setProgress(progress);
    }
    super.onProgressChanged(view, progress);
  }

}
