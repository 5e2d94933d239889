/*
 * Logs in off the UI thread. onPreExecute creates a trade client for the login screen's market
 * code and shows a progress dialog. doInBackground sends the username and password, and
 * onPostExecute dismisses the dialog and passes the server's reply to the login screen.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.fx678.finace.trading.remote.TradeClient;

/**
 * 用户登录异步任务
 */
class LoginTask extends AsyncTask<String, String, String> {

	final TLoginA loginActivity;
	private ProgressDialog progressDialog;
	private TradeClient tradeClient;

	LoginTask(TLoginA loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	protected String doInBackground(String... params) {
		return login(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onLoginDone(result);
	}

	protected String login(String... params) {
		// 发送登录请求
		return tradeClient.login(loginActivity.username,
				loginActivity.password);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(loginActivity);
		// The client has to exist before doInBackground runs, because login calls it with no null
		// check.
		tradeClient = new TradeClient(loginActivity.getApplicationContext(),
				loginActivity.marketCode);
		loginActivity.loadingHelper.showProgress(progressDialog, "登录验证中...");
	}

	protected void onLoginDone(String result) {
		// 根据登录返回的信息进行判断
		loginActivity.loadingHelper.dismissProgress(progressDialog);
		loginActivity.handleLoginResponse(result);
	}

}
