/*
 * Runs on the timer's thread and only posts message 0x1617 to the main screen's handler, which
 * then starts the heartbeat service.
 */
package com.fx678.finace.trading.tactivitys;

import java.util.TimerTask;

/**
 * 心跳定时任务，发送启动心跳服务的消息
 * 
 */
class HeartbeatTimerTask extends TimerTask {
	final TMainA mainActivity;

	HeartbeatTimerTask(TMainA mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void run() {
		mainActivity.handler.sendEmptyMessage(0x1617);
	}
}
