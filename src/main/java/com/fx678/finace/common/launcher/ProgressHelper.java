/*
 * Shows and hides a caller-owned ProgressDialog, made non-cancelable so the user cannot close it
 * while a request runs.
 */
package com.fx678.finace.common.launcher;

import android.app.ProgressDialog;

/**
 * 请求进行中的进度对话框
 */
public class ProgressHelper {

    public ProgressHelper() {
    }

    public void showProgress(ProgressDialog dialog, String message) {
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissProgress(ProgressDialog dialog) {
        // Skips dismiss when the dialog was never shown or is already gone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
