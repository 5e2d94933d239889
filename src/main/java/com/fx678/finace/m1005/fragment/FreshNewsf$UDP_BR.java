package com.fx678.finace.m1005.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fx678.finace.MyApplication;
import com.fx678.finace.common.launcher.AdParser;
import com.fx678.finace.m1005.model.FreshNew;

public class FreshNewsf$UDP_BR extends BroadcastReceiver {
	final FreshNewsf fragment;

	public FreshNewsf$UDP_BR(FreshNewsf fnf) {
		super();
		fragment=fnf;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String pms = intent.getStringExtra("onUDP_push");
		MyApplication.logger.log("===提送===" + pms);
		if (pms != null && (pms.trim().indexOf("{") >= 0) && (pms.trim().indexOf("}") >= 0)) {
			FreshNew list = null;
			AdParser adp = new AdParser();
			try {
				list = adp.parseFreshNew(pms.trim());
			} catch (Exception e) {

			}
			if (list != null) {
				fragment.newsItems.add(0, list);
				fragment.handler.sendEmptyMessage(928);
			}
		}

	}
}
