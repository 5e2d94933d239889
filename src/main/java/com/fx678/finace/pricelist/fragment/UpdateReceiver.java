package com.fx678.finace.pricelist.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.fx678.finace.a1006.data.PriceData;

public class UpdateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		PriceData priceData = (PriceData) intent
				.getSerializableExtra("PriceData");
		Message message = Line_time_Fragment.handler.obtainMessage();
		message.what = 903;
		message.obj = priceData;
		Line_time_Fragment.handler.sendMessage(message);
	}
}
