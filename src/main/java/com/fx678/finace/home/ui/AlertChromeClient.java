/*
 * WebChromeClient for WebView_baseA that replaces JavaScript alert and confirm with native
 * AlertDialogs and drives the activity's progress bar from load progress. Each dialog button hands
 * the JsResult to a small listener that confirms or cancels it. Cancelling the dialog with back or
 * an outside touch also cancels the result, so the page's script does not stay blocked.
 */
package com.fx678.finace.home.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AlertChromeClient extends WebChromeClient {
    private final WebView_baseA webActivity;

    AlertChromeClient(WebView_baseA activity) {
        webActivity = activity;
    }

    /**
     * result is final so the anonymous listener can capture it. The same helper serves both the
     * alert and the confirm dialog.
     */
    private static DialogInterface.OnCancelListener cancelOn(final JsResult result) {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        };
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext()).setTitle("提示：").setMessage(message)
          .setPositiveButton(android.R.string.ok, new JsAlertOkListener(this, result))
          .setOnCancelListener(cancelOn(result))
          .create()
          .show();
        // Returning true tells WebView that this client shows the dialog itself. WebView then
        // waits for result to be confirmed or cancelled.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext()).setTitle("提示：").setMessage(message)
          .setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, result))
          .setNegativeButton(android.R.string.cancel, new JsCancelListener(this, result))
          .setOnCancelListener(cancelOn(result))
          .create()
          .show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden and sets
        // its position. For example, 40 after a finished load makes it visible at 40.
        if (newProgress == 100) {
            webActivity.progressBar.setVisibility(View.GONE);
        } else {
            if (webActivity.progressBar.getVisibility() == View.GONE) webActivity.progressBar.setVisibility(View.VISIBLE);
            webActivity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
