/*
 * Holds one history row's eight text views and the Tab_HistoryA it was built with; only the
 * activity is fixed at construction.
 */
package com.fx678.finace.trading.tactivitys;

import android.widget.TextView;

class ViewHolder {

	final Tab_HistoryA historyActivity;

	TextView codeView;
	TextView profitLossView;
	TextView buySellView;
	TextView unitsView;
	TextView closePriceView;
	TextView closeTimeView;
	TextView ticketIdView;
	TextView commissionView;

	ViewHolder(Tab_HistoryA historyActivity) {
		this.historyActivity = historyActivity;
	}
}
