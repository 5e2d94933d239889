/*
 * Gesture callbacks for StartAdvertA. A single tap opens the ad page. A fling ending more than 10
 * px left of its start sends message 925, which opens the main screen; e.g. x=300 to x=250 gives
 * dx=-50. Other flings do nothing but are still consumed.
 */
package com.fx678.finace.advert.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
	final StartAdvertA activity;

	FlingGestureListener(StartAdvertA startAdvertA) {
		super();
		activity = startAdvertA;
	}

	@Override
	public boolean onFling(MotionEvent e1,
			MotionEvent e2, float velocityX, float velocityY) {
		float dx = e2.getX() - e1.getX();
		if (dx < -10.0F) { // only use left fling goes to main
			activity.handler.sendEmptyMessage(925);
		}
		return true;
	}

	//点击启动页跳转
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		activity.openAdPage();
		return true;
	}
}
