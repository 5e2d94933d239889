/*
 * Applies a date chosen in the picker to the calendar fragment: it stores the year, month and day
 * and lets the fragment set that date. If the date falls inside the 31-entry day strip, the
 * matching day button is then checked.
 */
package com.fx678.finace.m1006.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.RadioButton;

import java.util.Calendar;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {
	final CalendarFragment fragment;
	DatePickerListener(CalendarFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onDateSet(DatePicker view, int y, int m, int d) {
		fragment.year = y;
		fragment.month = m;
		fragment.day = d;
		fragment.setDate(fragment.year, fragment.month, fragment.day);
		for (int i = 0; i < 31; i++) {
			if(y == fragment.dayCalendars.get(i).get(Calendar.YEAR) && m == fragment.dayCalendars.get(i).get(Calendar.MONTH)
					&& d == fragment.dayCalendars.get(i).get(Calendar.DAY_OF_MONTH)) {
				// The index is reset to -1 before checking so that RadioGroupChangeListener sees a
				// change and posts its 926 message, even when the same day is picked again.
				fragment.selectedDayIndex = -1;
				fragment.dayGroup.clearCheck();
				RadioButton dItem = (RadioButton)fragment.dayGroup.getChildAt(i);
				dItem.setChecked(true);					
			}
		}							
	}

}
