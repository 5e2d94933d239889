/*
 * Dialog button handler that does nothing when pressed; it only holds the LoadingHelper it was
 * built with.
 */
package com.fx678.finace.trading.remote;

import android.content.DialogInterface;

/**
 * 对话框按钮的点击事件，不做处理
 */
class DialogClickListener implements DialogInterface.OnClickListener {
	final LoadingHelper owner;

	DialogClickListener(LoadingHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
