/*
 * Fetches the user's order list in the background and shows the swipe-refresh spinner while it
 * runs. The raw lines are stored on the history screen, and a failure posts 0x384.
 */
package com.fx678.finace.trading.tactivitys;

import android.os.AsyncTask;

import com.fx678.finace.trading.remote.TradeClient;

class HistoryLoadTask extends
		AsyncTask<String, Void, Void> {

	final Tab_HistoryA historyActivity;

	HistoryLoadTask(Tab_HistoryA historyActivity) {
		this.historyActivity = historyActivity;
	}

	@Override
	protected Void doInBackground(String... params) {
		return loadHistory(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onHistoryLoaded(result);
	}

	protected Void loadHistory(
			String... params) {
		try {
			historyActivity.rawLines = new TradeClient(
					historyActivity.getApplicationContext(),
					historyActivity.marketCode).fetchOrderList(
					historyActivity.username, "3");
		} catch (Exception e) {
			// After a failure, rawLines keeps its earlier value, and onPostExecute still posts
			// 0x386 afterwards.
			historyActivity.sendMessageWhat(0x384);
		}
		return null;
	}

	protected void onHistoryLoaded(Void result) {
		super.onPostExecute(result);
		// This runs on the UI thread, so the spinner can be stopped directly before the refresh
		// message is posted.
		historyActivity.swipeLayout.setRefreshing(false);
		historyActivity.sendMessageWhat(0x386);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		historyActivity.swipeLayout.setRefreshing(true);
	}

}
