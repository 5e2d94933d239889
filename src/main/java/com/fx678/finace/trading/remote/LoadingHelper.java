/*
 * Wraps a ProgressDialog. showProgress sets the message, makes the dialog cancellable and shows
 * it; dismissProgress closes it only when it is non-null and showing. show and dismiss simply
 * delegate to these two.
 */
package com.fx678.finace.trading.remote;

import android.app.ProgressDialog;

/**
 * 交易请求期间的进度框
 */
public class LoadingHelper {

	public LoadingHelper() {
	}

	/**
	 * 设置提示文字并显示进度框
	 */
	public void showProgress(ProgressDialog dialog, String msg) {
		dialog.setMessage(msg);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * 关闭正在显示的进度框
	 */
	public void dismissProgress(ProgressDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void show(ProgressDialog dialog, String msg) {
		showProgress(dialog, msg);
	}

	public void dismiss(ProgressDialog dialog) {
		dismissProgress(dialog);
	}
}
