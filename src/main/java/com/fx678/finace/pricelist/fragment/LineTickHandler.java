/*
 * Maps message codes to tick-view updates: 111 redraws the static adapter if one exists, 903 hands
 * its PriceData payload to updatePrice, and any other code is ignored.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.a1006.data.PriceData;

final class LineTickHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 111: // 后台返回数据
			if (Line_tick_Fragment.adapter != null)
				Line_tick_Fragment.adapter.notifyDataSetChanged();
			break;
		case 903:
			Line_tick_Fragment.updatePrice((PriceData) msg.obj);
			break;
		default:
			break;
		}
	}

}
