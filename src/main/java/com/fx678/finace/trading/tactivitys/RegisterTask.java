/*
 * Registers an account off the UI thread in the same pattern as LoginTask. onPreExecute builds the
 * trade client and shows a progress dialog. doInBackground sends the credentials with the market
 * code and server time, and onPostExecute dismisses the dialog and passes the reply to the login
 * screen's save-account handler.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.trading.remote.TradeClient;

class RegisterTask extends AsyncTask<String, String, String> {

	final TLoginA loginActivity;
	private ProgressDialog dialog;
	private TradeClient tradeClient;

	RegisterTask(TLoginA loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	protected String doInBackground(String... params) {
		return register(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onRegisterDone(result);
	}

	protected String register(String... params) {
		// 发送注册请求
		return tradeClient.register(UserSession.getUsername(loginActivity),
				UserSession.getPassword(loginActivity),
				loginActivity.marketCode,
				TimeKeyUtils.getServerTime(loginActivity));
	}

	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(loginActivity);
		tradeClient = new TradeClient(loginActivity.getApplicationContext(),
				loginActivity.marketCode);
		loginActivity.loadingHelper.showProgress(dialog, "注册中...");
	}

	protected void onRegisterDone(String result) {
		loginActivity.loadingHelper.dismissProgress(dialog);
		this.loginActivity.handleSaveAccountResponse(result);
	}

}
