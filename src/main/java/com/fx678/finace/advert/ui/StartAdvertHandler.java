/*
 * Runs StartAdvertA's timing: 950 shows the saved image, or leaves at once if it cannot be loaded;
 * 951 runs the countdown; 925 calls goToMain.
 */
package com.fx678.finace.advert.ui;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.common.launcher.CommonUtil;

class StartAdvertHandler extends Handler {
	final StartAdvertA activity;

	StartAdvertHandler(StartAdvertA context) {
		super();
		activity = context;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 950:
			activity.bitmap = CommonUtil.loadBitmap(activity.imageFileName);
			if (activity.bitmap != null) {
				activity.adImage.setImageBitmap(activity.bitmap);
			} else {
				activity.handler.sendEmptyMessage(925);
			}
			break;
		case 925:
			activity.goToMain();
			break;
		case 951:
			// With countdown 3, the first tick sets 2, one second later it sets 1, and the next
			// tick sends 925, so the ad shows for about two seconds; zero or less leaves at once.
			if (activity.countdown > 0) {
				if (activity.countdown == 1) {
					activity.handler.sendEmptyMessage(925);
				} else {
					activity.countdown--;
					activity.handler.sendEmptyMessageDelayed(951, 1000);
				}
			} else {
				activity.handler.sendEmptyMessage(925);
			}
			break;
		}
	}
}
