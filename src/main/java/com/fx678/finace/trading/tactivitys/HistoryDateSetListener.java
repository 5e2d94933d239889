/*
 * Takes the date chosen in a date picker and stores its year, month and day on the history screen.
 * It reloads history and relabels the date button only when the formatted date differs from the
 * one shown.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class HistoryDateSetListener implements DatePickerDialog.OnDateSetListener {

	final Tab_HistoryA historyActivity;

	HistoryDateSetListener(Tab_HistoryA historyActivity) {
		this.historyActivity = historyActivity;
	}

	@Override
	public void onDateSet(DatePicker view,
			int year, int month, int day) {
		// 记录选择的年月日
		historyActivity.year = year;
		// The month is stored exactly as the picker gives it, which is zero-based (0 is January),
		// and formatDate receives it unchanged.
		historyActivity.month = month;
		historyActivity.day = day;
		// 选择的日期与当前日期不同时才去加载数据
		if (!historyActivity.formatDate(historyActivity.year,
				historyActivity.month, historyActivity.day).equals(
				historyActivity.date)) {
			// 更新为选择的日期
			historyActivity.date = historyActivity.formatDate(
					historyActivity.year, historyActivity.month,
					historyActivity.day);
			// 当用户选择新的时间的时候，加载数据
			historyActivity.loadData(historyActivity.date);
			// 当用户选择新的时间的时候，改变为选择的时间
			historyActivity.dateButton.setText(historyActivity.date);
		}
	}
}
