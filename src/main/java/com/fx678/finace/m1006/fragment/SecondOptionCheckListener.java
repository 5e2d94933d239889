/*
 * When importantCheck is checked, this re-enables and unchecks allCheck, filters with true, and
 * then disables importantCheck itself. Together with FirstOptionCheckListener, this makes the two
 * boxes an exclusive pair.
 */
package com.fx678.finace.m1006.fragment;

import android.widget.CompoundButton;

class SecondOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CalendarFragment fragment;

	SecondOptionCheckListener(CalendarFragment fa) {
		fragment = fa;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {		
			fragment.allCheck.setEnabled(true);
			fragment.allCheck.setChecked(false);
			fragment.filterEvents(true);
			fragment.importantCheck.setEnabled(false);
		}
	}

}
