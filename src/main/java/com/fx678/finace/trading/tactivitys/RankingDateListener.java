/*
 * Reacts to a date picked in the ranking screen's dialog by storing year, month and day on the
 * activity. Only when the formatted date differs from the current keyword does it adopt it as the
 * new keyword, reload rankings for it and show it on the top button.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class RankingDateListener implements DatePickerDialog.OnDateSetListener {
	final RankingA activity;
	
	RankingDateListener(RankingA ranking) {
		this.activity = ranking;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		activity.startYear = year;
		activity.startMonth = monthOfYear;
		activity.startDay = dayOfMonth;
		// Picking the same date again changes nothing and starts no reload.
		if (!activity.formatDate(activity.startYear, activity.startMonth, activity.startDay).equals(activity.keyword)) {
			activity.keyword = activity.formatDate(activity.startYear, activity.startMonth, activity.startDay);
			activity.loadRanking(activity.keyword);
			activity.topButton.setText(activity.keyword);
		}
	}
}
