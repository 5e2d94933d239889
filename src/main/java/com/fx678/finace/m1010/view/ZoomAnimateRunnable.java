/*
 * Drives an animated zoom one frame at a time. Each run zooms the view around a fixed centre to
 * startScale plus step times the elapsed milliseconds, then reposts itself until duration has
 * passed.
 */
package com.fx678.finace.m1010.view;

/**
 * 动画缩放：每帧按已过时间缩放到 startScale + step * t, 直到 duration
 */
class ZoomAnimateRunnable implements Runnable {
	final ZoomableImageView view;
	final float duration;
	final long startTime;
	final float startScale;
	final float step;
	final float centerX;
	final float centerY;

	ZoomAnimateRunnable(ZoomableImageView view, float duration, long startTime, float startScale,
			float step, float centerX, float centerY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.step = step;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public void run() {
		// t is capped at duration, so the last frame lands exactly on startScale + step *
		// duration; e.g. 1 + 0.01 * 300 gives 4.
		float t = Math.min(duration, System.currentTimeMillis() - startTime);
		view.zoomTo(startScale + step * t, centerX, centerY);
		if (t < duration) {
			view.post(this);
		}
	}
}
