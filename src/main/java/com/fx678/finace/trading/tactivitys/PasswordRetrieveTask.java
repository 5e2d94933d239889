/*
 * Runs a password recovery request off the main thread for the login screen. onPreExecute builds
 * the progress dialog and the TradeClient on the UI thread. doInBackground reads the stored
 * username and token and calls the client with the activity's market code and server time.
 * onPostExecute dismisses the dialog and passes the raw response string to the activity.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.trading.remote.TradeClient;

class PasswordRetrieveTask extends AsyncTask<String, Void, String> {
    final TLoginA activity;
	private TradeClient tradeClient;
	private ProgressDialog dialog;
	
	PasswordRetrieveTask(TLoginA tloginA) {
		this.activity = tloginA;
	}
	@Override
	protected String doInBackground(String... params) {
		return requestPassword(params);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	
	protected String requestPassword(String... params) {
		String username = UserSession.getUsername(activity);
		String token = UserSession.getToken(activity);
		// tradeClient is assigned in onPreExecute, which AsyncTask always runs before
		// doInBackground, so it is set by the time this line runs.
		return tradeClient.recoverPassword(username, token, activity.marketCode, TimeKeyUtils.getServerTime(activity));
	}
	
	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(activity);
		tradeClient = new TradeClient(activity.getApplicationContext(), activity.marketCode);
		activity.loadingHelper.show(dialog, "找回密码中...");
	}
	
	protected void showResult(String respond) {
		activity.loadingHelper.dismissProgress(dialog);
		// The response string is passed unparsed to the activity's handleSaveAccountResponse,
		// which decides what to show.
		activity.handleSaveAccountResponse(respond);
	}
}
