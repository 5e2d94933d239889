/*
 * When allCheck is checked, this re-enables and unchecks importantCheck, filters with false, and
 * then disables allCheck itself so it cannot be unchecked directly.
 */
package com.fx678.finace.m1006.fragment;

import android.widget.CompoundButton;

class FirstOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CalendarFragment fragment;

	FirstOptionCheckListener(CalendarFragment fa) {
		fragment = fa;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			fragment.importantCheck.setEnabled(true);
			fragment.importantCheck.setChecked(false);
			fragment.filterEvents(false);
			fragment.allCheck.setEnabled(false);
		}
	}	
}
