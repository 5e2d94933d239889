/*
 * Click handler on a row's time label when a reminder already exists. While the status still shows
 * the pending text, it opens a cancelable dialog: its delete button removes the reminder keyed by
 * the event title, and its cancel button only dismisses the dialog.
 */
package com.fx678.finace.m1006.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class DeleteEventClickListener implements View.OnClickListener {	
	final PriceListAdapter adapter;
	final TextView titleView;
	final String eventKey;
	
	DeleteEventClickListener(PriceListAdapter adapter2, TextView statusText,
			String titleAfterAdd) {
		adapter = adapter2;
		titleView = statusText;
		eventKey = titleAfterAdd;
	}

	@Override
	public void onClick(View v) {
		if(titleView.getText().toString().equals("待公布")) {
			new AlertDialog.Builder(adapter.fragment.getActivity())
					.setTitle("删除事件提醒？~")
					.setPositiveButton("删除", new ConfirmDeleteClickListener(this))
					.setNegativeButton("取消", new CancelDialogClickListener(this))
					.setCancelable(true)
					.create()
					.show();
		}		
	}
}
