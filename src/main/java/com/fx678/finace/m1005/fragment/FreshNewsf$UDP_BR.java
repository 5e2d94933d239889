package com.fx678.finace.m1005.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fx678.finace.MyApplication;
import com.fx678.finace.common.launcher.AdParser;
import com.fx678.finace.m1005.model.FreshNew;

public class FreshNewsf$UDP_BR extends BroadcastReceiver {
	final FreshNewsf fragment;

	public FreshNewsf$UDP_BR(FreshNewsf fragment) {
		super();
		this.fragment=fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String payload = intent.getStringExtra("onUDP_push");
		MyApplication.logger.log("===提送===" + payload);
		if (payload != null && (payload.trim().indexOf("{") >= 0) && (payload.trim().indexOf("}") >= 0)) {
			FreshNew item = null;
			AdParser parser = new AdParser();
			try {
				item = parser.parseFreshNew(payload.trim());
			} catch (Exception e) {

			}
			if (item != null) {
				fragment.newsItems.add(0, item);
				fragment.handler.sendEmptyMessage(928);
			}
		}

	}
}
