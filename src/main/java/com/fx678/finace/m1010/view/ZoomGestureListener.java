/*
 * Turns detector callbacks into view changes. A double tap animates between fit scale and three
 * times fit, scrolling translates directly, and a fling starts an animated pan. Both pans are
 * ignored while a pinch is in progress.
 */
package com.fx678.finace.m1010.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 双击在适合屏幕与放大之间切换; 拖动平移; 快速滑动惯性平移
 */
class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomableImageView view;

	ZoomGestureListener(ZoomableImageView view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		float fitScale = view.getFitScale();
		// At or below fit scale, the view zooms to 3x fit centred on the tap point. Above it, the
		// view zooms back to fit around its own centre. Both take 300 ms.
		if (view.getScale() > fitScale) {
			view.animateZoom(fitScale, view.getWidth() / 2.0F, view.getHeight() / 2.0F, 300.0F);
		} else {
			view.animateZoom(fitScale * 3.0F, e.getX(), e.getY(), 300.0F);
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (view.scaleDetector.isInProgress()) {
			return false;
		}
		// The distances are old position minus new, so they are negated to follow the finger.
		view.translate(-distanceX, -distanceY);
		view.centerImage(true, true, false);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (view.scaleDetector.isInProgress()) {
			return false;
		}
		// The velocity is divided by 4 and passed to fling with a 300 ms duration.
		view.fling(velocityX / 4.0F, velocityY / 4.0F, 300.0F);
		return true;
	}
}
