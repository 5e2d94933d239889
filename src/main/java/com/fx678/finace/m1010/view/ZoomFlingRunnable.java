/*
 * Animates a fling by reposting itself each frame until duration. Each run asks the view for the
 * cubic-eased offset at the elapsed time, translates by the change since the last frame, then
 * re-centres.
 */
package com.fx678.finace.m1010.view;

/**
 * 惯性滑动：按三次缓动曲线逐帧平移, 直到 duration
 */
class ZoomFlingRunnable implements Runnable {
	final ZoomableImageView view;
	final float duration;
	final long startTime;
	final float dx;
	final float dy;
	private float movedX = 0;
	private float movedY = 0;

	ZoomFlingRunnable(ZoomableImageView view, float duration, long startTime, float dx, float dy) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public void run() {
		float t = Math.min(duration, System.currentTimeMillis() - startTime);
		float x = view.interpolateCubic(t, 0, dx, duration);
		float y = view.interpolateCubic(t, 0, dy, duration);
		// Translating by the difference keeps the total moved equal to the current eased offset,
		// which movedX and movedY track.
		view.translate(x - movedX, y - movedY);
		view.centerImage(true, true, false);
		movedX = x;
		movedY = y;
		if (t < duration) {
			view.post(this);
		}
	}
}
