/*
 * WebChromeClient for WebView_baseB that shows JavaScript alert and confirm as native dialogs and
 * mirrors load progress on the activity's progress bar. Its dialogs cannot be cancelled, so each
 * JsResult is completed only through the OK or Cancel button listeners.
 */
package com.fx678.finace.home.ui;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AlertChromeClientB extends WebChromeClient {
    private final WebView_baseB webActivity;

    AlertChromeClientB(WebView_baseB activity) {
        webActivity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext()).setTitle("提示：").setMessage(message)
          .setPositiveButton(android.R.string.ok, new JsAlertOkListenerB(this, result))
          .setCancelable(false)
          .create()
          .show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext()).setTitle("提示：").setMessage(message)
          .setPositiveButton(android.R.string.ok, new JsConfirmOkListenerB(this, result))
          .setNegativeButton(android.R.string.cancel, new JsCancelListenerB(this, result))
          .setCancelable(false)
          .create()
          .show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Below 100 it is made visible again if needed and moved to the
        // new value.
        if (newProgress == 100) {
            webActivity.progressBar.setVisibility(View.GONE);
        } else {
            if (webActivity.progressBar.getVisibility() == View.GONE) webActivity.progressBar.setVisibility(View.VISIBLE);
            webActivity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
