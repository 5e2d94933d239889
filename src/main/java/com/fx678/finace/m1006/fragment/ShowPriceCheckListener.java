/*
 * Passes each checked-state change to the fragment's sort, so unchecking the box sorts again with
 * false.
 */
package com.fx678.finace.m1006.fragment;

import android.widget.CompoundButton;

class ShowPriceCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CalendarFragment fragment;
	ShowPriceCheckListener(CalendarFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.sortEvents(isChecked);
	}	

}
