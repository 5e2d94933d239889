/*
 * Double-tap callbacks for StartAdvertA; every callback returns false, so none of these events is
 * reported as handled.
 */
package com.fx678.finace.advert.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

// 启动广告页不处理双击，单击由 FlingGestureListener.onSingleTapUp 打开广告
class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
	final StartAdvertA activity;

	DoubleTapListener(StartAdvertA startAdvertA) {
		activity = startAdvertA;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}
}
