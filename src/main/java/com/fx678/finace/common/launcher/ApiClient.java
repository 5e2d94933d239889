package com.fx678.finace.common.launcher;

import android.app.ProgressDialog;

/**
 * 请求进行中的进度对话框
 */
public class ApiClient {

    public ApiClient() {
    }

    public void showProgress(ProgressDialog dialog, String message) {
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissProgress(ProgressDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
