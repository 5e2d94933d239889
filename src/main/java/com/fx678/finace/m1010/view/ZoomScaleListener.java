/*
 * Applies each pinch step by multiplying the current scale by the detector's factor around the
 * fingers' focus point, so the steps compound.
 */
package com.fx678.finace.m1010.view;

import android.view.ScaleGestureDetector;

/**
 * 双指缩放：按手势比例缩放, 以两指中点为中心
 */
class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final ZoomableImageView view;

	ZoomScaleListener(ZoomableImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.zoomTo(view.getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}
}
