/*
 * Click handler on a pending row's time label when no reminder exists yet. While the status still
 * shows the pending text, it asks the fragment to add a reminder at the captured publish timestamp
 * under the event title.
 */
package com.fx678.finace.m1006.fragment;

import android.view.View;
import android.widget.TextView;

class PendingEventClickListener implements View.OnClickListener{
	final PriceListAdapter adapter;
	final TextView statusView;
	final long timestamp;
	final String eventKey;

	PendingEventClickListener(PriceListAdapter adapter2, TextView statusText,
			long initialTime, String titleBeforeAdd) {
		adapter = adapter2;
		statusView = statusText;
		timestamp = initialTime;
		eventKey = titleBeforeAdd;
	}

	@Override
	public void onClick(View v) {
		if(statusView.getText().toString().equals("待公布")) {
			adapter.fragment.addCalendarEvent(timestamp, eventKey);
		}
	}
}
