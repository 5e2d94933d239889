/*
 * Sends one heartbeat for each intent, using the username and token it carries. A reply of
 * "-1019", "Exception" or an empty string counts as a lost session. In that case a tmainclose
 * broadcast is sent and the login screen is started with a message giving the reason. The trade
 * client is kept between intents.
 */
package com.fx678.finace.trading.tservice;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.fx678.finace.trading.remote.TradeClient;
import com.fx678.finace.trading.tactivitys.TLoginA;

/**
 * 心跳服务，会话失效时关闭主界面并返回登录页
 * 
 */
public class THeartBeatIS extends IntentService {

	private TradeClient tradeClient;
	private String username;
	private String token;
	private String marketCode;
	private String clientMarketCode;

	public THeartBeatIS() {
		super("THeartBeatIS");
	}

	public THeartBeatIS(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		username = intent.getStringExtra("username");
		token = intent.getStringExtra("token");
		marketCode = intent.getStringExtra("marketcode");
		// The client is rebuilt only when the market code changes; TextUtils.equals treats two
		// nulls as equal.
		if (tradeClient == null || !TextUtils.equals(marketCode, clientMarketCode)) {
			tradeClient = new TradeClient(getApplicationContext(), marketCode);
			clientMarketCode = marketCode;
		}
		String returnStr = tradeClient.heartbeat(username, token);
		if (("-1019".equalsIgnoreCase(returnStr))
				|| ("Exception".equalsIgnoreCase(returnStr))
				|| ("".equalsIgnoreCase(returnStr))) {
			Intent tMainI = new Intent();
			tMainI.setAction("android.intent.action.fx678trading.tmainclose");
			sendBroadcast(tMainI);
			Intent loginI = new Intent(THeartBeatIS.this, TLoginA.class);
			if (("Exception".equalsIgnoreCase(returnStr))
					|| ("".equalsIgnoreCase(returnStr))) {
				loginI.putExtra("content", "服务器连接中断！");
			} else if (("-1019".equalsIgnoreCase(returnStr))) {
				loginI.putExtra("content", "网络异常，请重新登录！");
			}
			// NEW_TASK is needed to start an activity from a service, and SINGLE_TOP reuses a
			// login screen that is already on top.
			loginI.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(loginI);
		}
	}
}
