/*
 * Holds a bitmap and sets it on the view when run, for images given before the view had a size.
 */
package com.fx678.finace.m1010.view;

import android.graphics.Bitmap;

/**
 * 布局前设置的图片, 在有了尺寸之后再设置
 */
class ZoomBitmapRunnable implements Runnable {
	final ZoomableImageView view;
	final Bitmap bitmap;

	ZoomBitmapRunnable(ZoomableImageView view, Bitmap bitmap) {
		this.view = view;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		view.setImageBitmap(bitmap);
	}
}
