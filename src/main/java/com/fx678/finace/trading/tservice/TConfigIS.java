/*
 * Fetches price lines for the intent's market code and parses each line containing "|" into a
 * ConfigItem. Each item's fields are saved in the "ttrade_config" preferences under keys made of
 * the field name plus the item code. Each code therefore keeps its own values, and a later line
 * with the same code overwrites an earlier one.
 */
package com.fx678.finace.trading.tservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.fx678.finace.trading.model.ConfigItem;
import com.fx678.finace.trading.remote.RecordParser;
import com.fx678.finace.trading.remote.TradeClient;

import java.util.ArrayList;

public class TConfigIS extends IntentService {

	private ArrayList<ConfigItem> configs;
	private ArrayList<String> codes;

	public TConfigIS() {
		super("TConfigIS");
	}

	public TConfigIS(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		codes = new TradeClient(getApplicationContext(),
				intent.getStringExtra("marketcode")).fetchPrices();
		if (codes != null) {
			configs = new ArrayList<ConfigItem>();
			RecordParser parser = new RecordParser();
			for (String line : codes) {
				// 只解析含"|"分隔符的行
				if (line.indexOf("|") > 0) {
					configs.add(parser.parseAccount(line));
				}
			}
			for (int i = 0; i < configs.size(); i++) {
				SharedPreferences sp = getSharedPreferences("ttrade_config",
						Context.MODE_MULTI_PROCESS);
				Editor editor = sp.edit();
				ConfigItem config = configs.get(i);
				editor.putString("code" + config.getCode(), config.getCode());
				editor.putString("buy" + config.getCode(), config.getBuy());
				editor.putString("sell" + config.getCode(), config.getSell());
				editor.putString("high" + config.getCode(), config.getHigh());
				editor.putString("low" + config.getCode(), config.getLow());
				editor.putString("quotetime" + config.getCode(),
						config.getQuoteTime());
				editor.putString("limitpoint" + config.getCode(),
						config.getLimitPoint());
				editor.putString("buyselldc" + config.getCode(),
						config.getBuySellDc());
				// commit writes synchronously, once per item, on the IntentService worker thread
				// rather than the UI thread.
				editor.commit();
			}
		}
	}
}
