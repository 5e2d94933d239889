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
	public boolean onFling(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		float f = paramMotionEvent2.getX() - paramMotionEvent1.getX();
		if (f < -10.0F) { // only use left fling goes to main
			activity.handler.sendEmptyMessage(925);
		}
		return true;
	}

	//点击启动页跳转
	@Override
	public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
		activity.openAdPage();
		return true;
	}
}
