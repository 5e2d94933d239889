/*
 * Invalidates the view when run, asking for one more draw.
 */
package com.fx678.finace.m1010.view;

/**
 * 未过滤绘制之后, 延迟再画一次(过滤后的清晰图)
 */
class ZoomRedrawRunnable implements Runnable {
	final ZoomableImageView view;

	ZoomRedrawRunnable(ZoomableImageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.invalidate();
	}
}
