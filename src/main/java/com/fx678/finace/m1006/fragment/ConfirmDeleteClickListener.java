/*
 * Handles the delete button of the delete-reminder dialog: through the originating listener's
 * adapter, it asks the fragment to delete the event stored under that listener's key.
 */
package com.fx678.finace.m1006.fragment;

import android.content.DialogInterface;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
  final DeleteEventClickListener listener;

	ConfirmDeleteClickListener(DeleteEventClickListener deleteEventClickListener) {
		listener = deleteEventClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.adapter.fragment.deleteCalendarEvent(listener.eventKey);
	}
}
