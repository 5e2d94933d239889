/*
 * For message 0x1617, builds an intent with the main screen's username, token and market code,
 * then starts the heartbeat service with it.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fx678.finace.trading.tservice.THeartBeatIS;

/**
 * 启动心跳服务的Handler，由定时任务发送消息触发
 * 
 */
class HeartbeatServiceHandler extends Handler {

	final TMainA mainActivity;

	HeartbeatServiceHandler(TMainA mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x1617:
			// The intent replaces any earlier one in the main screen's lastIntent field, and each
			// message starts the service again.
			mainActivity.lastIntent = new Intent(mainActivity,
					THeartBeatIS.class);
			mainActivity.lastIntent.putExtra("username",
					mainActivity.username);
			mainActivity.lastIntent.putExtra("token",
					mainActivity.token);
			mainActivity.lastIntent.putExtra("marketcode",
					mainActivity.marketCode);
			mainActivity.startService(mainActivity.lastIntent);
			break;
		default:
			break;
		}
	}
}
