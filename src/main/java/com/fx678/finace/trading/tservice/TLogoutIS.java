/*
 * Sends a logout request for each intent's username, keeping one trade client across intents until
 * the market code changes.
 */
package com.fx678.finace.trading.tservice;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.fx678.finace.trading.remote.TradeClient;

/**
 * 登出服务 提供用户退出接口
 */
public class TLogoutIS extends IntentService {

	private TradeClient tradeClient;
	private String username;
	private String token;
	private String marketCode;
	private String clientMarketCode;

	public TLogoutIS() {
		super("TLogoutIS");
	}

	public TLogoutIS(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		username = intent.getStringExtra("username");
		token = intent.getStringExtra("token");
		marketCode = intent.getStringExtra("marketcode");
		// An IntentService handles its intents one at a time on a single worker thread, so the
		// cached client and market code are never accessed concurrently.
		if (tradeClient == null || !TextUtils.equals(marketCode, clientMarketCode)) {
			tradeClient = new TradeClient(getApplicationContext(), marketCode);
			clientMarketCode = marketCode;
		}
		tradeClient.logout(username);
	}
}
