/*
 * Plays a GIF resource by decoding it once into a Movie, then drawing the frame for the elapsed
 * time on every draw pass. The size comes from setShowDimension when both values are positive, and
 * otherwise from the movie. Each frame is scaled to the view's actual size, and drawing keeps
 * re-invalidating while the movie has a nonzero duration.
 */
package com.fx678.finace.a1024.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * 播放GIF动画的View(android.graphics.Movie逐帧绘制)
 */
public class GifView extends View {

	private Movie movie;
	private GifImageType imageType = GifImageType.COVER;
	private int showWidth = -1;
	private int showHeight = -1;
	private long startTime;

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImageType(GifImageType type) {
		imageType = type;
	}

	/**
	 * 显示尺寸(像素)
	 */
	public void setShowDimension(int width, int height) {
		showWidth = width;
		showHeight = height;
		requestLayout();
	}

	/**
	 * 以资源id设置GIF图片
	 */
	public void setGifImage(int resId) {
		InputStream is = getResources().openRawResource(resId);
		try {
			movie = Movie.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// ignore
			}
		}
		// Resetting to 0 makes the next onDraw take its own clock reading as the start, so a new
		// image plays from its first frame.
		startTime = 0;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (showWidth > 0 && showHeight > 0) {
			setMeasuredDimension(showWidth, showHeight);
		} else if (movie != null) {
			setMeasuredDimension(movie.width(), movie.height());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (startTime == 0) {
			startTime = now;
		}
		// The frame time wraps by the duration: with a duration of 1000 ms and 2350 ms elapsed,
		// setTime gets 350. A zero duration pins the first frame.
		int duration = movie.duration();
		// COVER: 第一帧先显示, 之后逐帧播放
		movie.setTime(duration > 0 ? (int) ((now - startTime) % duration) : 0);
		canvas.save();
		// The scale factors stretch the movie to the view, so the aspect ratio is not kept: a
		// 100×50 movie in a 200×200 view scales by 2 and 4.
		canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
		movie.draw(canvas, 0, 0);
		canvas.restore();
		if (duration > 0) {
			invalidate();
		}
	}
}
