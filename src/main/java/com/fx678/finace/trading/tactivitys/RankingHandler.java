/*
 * Turns the codes posted by RankingCallback into UI work on this handler's looper: 900 shows a
 * load-failure toast and 902 refreshes the ranking list. Any other code is ignored.
 */
package com.fx678.finace.trading.tactivitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RankingHandler extends Handler {
	final RankingA activity;
	
	RankingHandler(RankingA ranking) {
		this.activity = ranking;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 900:
			Toast.makeText(activity.getApplicationContext(), "数据加载失败，请稍候重试", Toast.LENGTH_SHORT).show();
			break;
		case 902:
			activity.refreshList();
			if (activity.rankings!=null && activity.rankings.size()==0) {
			}
			break;
		default:
			break;
		}
	}
}
