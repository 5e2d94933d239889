/*
 * Handles the history screen's result messages: 0x386 refreshes the order list after a load, and
 * 0x384 shows a short load-failure toast.
 */
package com.fx678.finace.trading.tactivitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class HistoryHandler extends Handler {

	final Tab_HistoryA historyActivity;

	HistoryHandler(Tab_HistoryA historyActivity) {
		this.historyActivity = historyActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// HistoryLoadTask posts this after every load, including one that failed, so the list is
		// refreshed in both cases.
		case 0x386:
			historyActivity.refreshList();
			// 无历史数据时暂不处理
			if ((historyActivity.records != null)
					&& (historyActivity.records.size() == 0)) {
			}
			break;
		case 0x384:
			Toast.makeText(historyActivity.getApplicationContext(),
					"数据加载失败，请稍候重试", Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			break;
		}
	}
}
