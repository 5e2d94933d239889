/*
 * Applies price updates to the static time-line state: code 902 redraws with the stored lastPrice,
 * and 903 applies a pushed quote.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.a1006.data.PriceData;

final class LineTimeHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		// 因为 loadData方法在后台Thread里执行，因此如果在那里面设置界面控件，那么程序就会报错。
		//进而我们需要用Handler来在主线程里设置界面，Handler是在主线程中创建的，因此在Handler中设置界面是一定不会报错的。

		switch (msg.what) {
		case 902:
			Line_time_Fragment.updateLastPrice(Line_time_Fragment.lastPrice);
			break;
	
		case 903:
			// Quotes for other instruments are dropped, and the null checks stop a missing payload
			// or price code from reaching the cast result's equals test.
			if(msg.obj != null && ((PriceData)msg.obj).getPriceCode() != null && Line_time_Fragment.code.equals(((PriceData)msg.obj).getPriceCode())){
				Line_time_Fragment.updateLastPrice((PriceData)msg.obj);
			}
			break;
		default:
		}
	}

}
