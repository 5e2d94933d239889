/*
 * Handles the cancel button of the delete-reminder dialog by dismissing the dialog, which leaves
 * the reminder in place.
 */
package com.fx678.finace.m1006.fragment;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
  final DeleteEventClickListener listener;

	CancelDialogClickListener(DeleteEventClickListener deleteEventClickListener) {
		listener = deleteEventClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
