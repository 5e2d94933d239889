/*
 * Image view that draws a bitmap through its own matrices and supports pinch zoom, gestures,
 * animated zoom and fling. baseMatrix fits the bitmap inside the view without enlarging it,
 * suppMatrix holds the user's zoom and pan, and getImageViewMatrix combines them into drawMatrix,
 * which setImageMatrix copies into displayMatrix for onDraw. A bitmap set before layout is held in
 * pendingRunnable and applied from onLayout once the size is known. Touch events feed the scale
 * detector and, outside a scale gesture, the gesture detector. Without a hardware layer, onDraw
 * allows one filtered draw per 250 ms.
 */
package com.fx678.finace.m1010.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {
	private Paint paint;
	private Bitmap imageBitmap;

	private Matrix baseMatrix = new Matrix();
	private Matrix suppMatrix = new Matrix();
	private Matrix drawMatrix = new Matrix();
	private Matrix displayMatrix = new Matrix();

	/**
	 * Scratch buffer reused by getMatrixValue; every call overwrites it.
	 */
	private float[] matrixValues = new float[9];
	/**
	 * Upper limit for the supplementary scale, recomputed by setImageBitmap through getMaxScale.
	 */
	private float maxScale;

	/**
	 * Size from the last onLayout; -1 until the first layout.
	 */
	private int viewWidth = -1;
	private int viewHeight = -1;

	private Runnable pendingRunnable = null;
	private Runnable delayedRedraw = null;
	Runnable flingRunnable = null;

	/**
	 * Time of the last filtered draw in milliseconds, read by onDraw's 250 ms throttle.
	 */
	private double lastDrawTime = 0;
	private GestureDetector gestureDetector;
	ScaleGestureDetector scaleDetector;

	/**
	 * Pointers counted by onTouchEvent; pinch handling needs at least 2. The spreads are finger
	 * distances in pixels at the second pointer's press and during moves.
	 */
	private int touchPointerCount = 0;
	float initialSpread;
	float currentSpread;

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ZoomableImageView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);

		delayedRedraw = new ZoomRedrawRunnable(this);

		scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
		gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Layer type 2 is View.LAYER_TYPE_HARDWARE, which onDraw checks to draw the bitmap
			// without filtering or throttling.
			setLayerType(2, null);
		}
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// The size is stored before the pending bitmap runs, because getMaxScale and getFitScale,
		// called from setImageBitmap, divide by viewWidth and viewHeight.
		viewWidth = (right - left);
		viewHeight = (bottom - top);

		Runnable pending = this.pendingRunnable;
		if (pending != null) {
			// Cleared before running so the deferred bitmap is applied only once.
			this.pendingRunnable = null;
			pending.run();
		}

		if (this.imageBitmap != null) {
			// Refits the base to the new size on every layout, while suppMatrix keeps the current
			// zoom and pan.
			fitBitmapToView(this.imageBitmap, this.baseMatrix);
			setImageMatrix(getImageViewMatrix());
		}
	}

	private static void mapPoints(Matrix matrix, float[] points) {
		matrix.mapPoints(points);
	}

	@Override
	public void setImageMatrix(Matrix matrix) {
		// An identity matrix is treated as null, and the method returns early when displayMatrix
		// would not change, so repeated calls cause no invalidate; Matrix.set(null) resets
		// displayMatrix to identity.
		if ((matrix != null) && (matrix.isIdentity()))
			matrix = null;
		if (((matrix != null) || (this.displayMatrix.isIdentity()))
				&& ((matrix == null) || (this.displayMatrix.equals(matrix))))
			return;
		this.displayMatrix.set(matrix);
		invalidate();
	}

	@Override
	public void setImageResource(int resId) {
		setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(),
				resId));
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		if (drawable == null)
			return;

		// Renders the drawable at its intrinsic size into a new bitmap; opaque drawables (opacity
		// -1, PixelFormat.OPAQUE) use RGB_565, all others ARGB_8888 to keep alpha.
		Bitmap bitmap = Bitmap.createBitmap(drawable
				.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
				drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(bitmap);

		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());

		drawable.draw(canvas);

		setImageBitmap(bitmap);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		int width = getWidth();
		if ((Build.VERSION.SDK_INT >= 11) && (bitmap != null)
				&& (bitmap.getHeight() > 1800)) {
			// Bitmaps taller than 1800 px move to a software layer (type 1), so onDraw takes its
			// throttled path for them.
			setLayerType(1, null);
		}

		// Not laid out yet: apply the bitmap once the view has a size
		if (width <= 0) {
			// Only the latest bitmap set before layout survives, since each call replaces the
			// pending runnable.
			this.pendingRunnable = new ZoomBitmapRunnable(this, bitmap);
		} else {
			if (bitmap == null) {
				baseMatrix.reset();
				imageBitmap = bitmap;
			} else {
				fitBitmapToView(bitmap, baseMatrix);
				imageBitmap = bitmap;
			}

			// Clears the zoom and pan, then applies the fit scale, limited by the new maxScale.
			suppMatrix.reset();
			setImageMatrix(getImageViewMatrix());
			maxScale = getMaxScale();
			setZoom(getFitScale());
		}
	}

	/**
	 * Translates suppMatrix so the image is centered on an axis where it is smaller than the view,
	 * and otherwise shifted so no empty band shows at either edge. Example: view height 1000,
	 * scaled height 600, top at 100 gives deltaY = 200 - 100 = 100. With animate, a 250 ms
	 * TranslateAnimation starts at minus the delta, so the image slides over from where it was.
	 */
	protected void centerImage(boolean vertical, boolean horizontal,
			boolean animate) {
		if (this.imageBitmap == null) {
			return;
		}

		Matrix matrix = getImageViewMatrix();
		float[] topLeft = { 0.0F, 0.0F };
		float[] bottomRight = { this.imageBitmap.getWidth(),
				this.imageBitmap.getHeight() };

		mapPoints(matrix, topLeft);
		mapPoints(matrix, bottomRight);

		float scaledHeight = bottomRight[1] - topLeft[1];
		float scaledWidth = bottomRight[0] - topLeft[0];

		float deltaY = 0.0F;
		if (vertical) {
			int height = getHeight();
			if (scaledHeight < height)
				deltaY = (height - scaledHeight) / 2.0F - topLeft[1];
			else if (topLeft[1] > 0.0F)
				deltaY = -topLeft[1];
			else if (bottomRight[1] < height)
				deltaY = getHeight() - bottomRight[1];
		}

		float deltaX;
		if (horizontal) {
			int width = getWidth();
			if (scaledWidth < width)
				deltaX = (width - scaledWidth) / 2.0F - topLeft[0];
			else if (topLeft[0] > 0.0F) {
				deltaX = -topLeft[0];
			} else if (bottomRight[0] < width)
				deltaX = width - bottomRight[0];
			else {
				deltaX = 0.0F;
			}
		} else {
			deltaX = 0.0F;
		}
		translate(deltaX, deltaY);

		if (animate) {
			Animation animation = new TranslateAnimation(-deltaX, 0.0F, -deltaY,
					0.0F);

			animation.setStartTime(SystemClock.elapsedRealtime());
			animation.setDuration(250L);
			setAnimation(animation);
		}

		setImageMatrix(getImageViewMatrix());
	}

	protected float getMatrixValue(Matrix matrix, int index) {
		matrix.getValues(this.matrixValues);
		return this.matrixValues[index];
	}

	/**
	 * Reads entry 0 (Matrix.MSCALE_X) as the scale, which matches the zoom while the matrix holds
	 * only uniform scale and translation; without a bitmap it reports 1.
	 */
	protected float getMatrixScale(Matrix matrix) {
		float scale;
		if (this.imageBitmap != null)
			scale = getMatrixValue(matrix, 0);
		else {
			scale = 1.0F;
		}
		return scale;
	}

	public float getScale() {
		return getMatrixScale(this.suppMatrix);
	}

	/**
	 * Sets a uniform scale of min(width ratio, height ratio, 1), so bitmaps shrink but never grow,
	 * then centers. Example: view 1080x1920 and bitmap 2160x2160 give ratios 0.5 and 0.889, so
	 * 0.5, and an offset of (0, 420).
	 */
	private void fitBitmapToView(Bitmap bitmap, Matrix matrix) {
		float width = getWidth();
		float height = getHeight();

		matrix.reset();
		float scaleX = Math.min(width / bitmap.getWidth(), 1.0F);
		float scaleY = Math.min(height / bitmap.getHeight(), 1.0F);

		// Use the smaller of the two scales so the whole bitmap fits
		if (!(scaleX > scaleY))
			scaleY = scaleX;
		matrix.setScale(scaleY, scaleY);
		matrix.postTranslate((width - bitmap.getWidth() * scaleY) / 2.0F,
				(height - scaleY * bitmap.getHeight()) / 2.0F);
	}

	/**
	 * Base fit first, then the user's zoom and pan; the shared drawMatrix is overwritten on every
	 * call.
	 */
	protected Matrix getImageViewMatrix() {
		this.drawMatrix.set(this.baseMatrix);
		this.drawMatrix.postConcat(this.suppMatrix);
		return this.drawMatrix;
	}

	protected float getMaxScale() {
		if (this.imageBitmap == null) {
			return 1.0F;
		}
		// Allows zoom up to 16 times the larger bitmap-to-view ratio, e.g. a 2160 px wide bitmap
		// in a 1080 px view gives 2 x 16 = 32.
		return Math.max((float) this.imageBitmap.getWidth() / this.viewWidth,
				(float) this.imageBitmap.getHeight() / this.viewHeight) * 16.0F;
	}

	/**
	 * Zoom that makes a small bitmap fill the view on its tighter side; never below 1, since
	 * baseMatrix already shrinks large bitmaps. Example: 540x960 in 1080x1920 gives 2.
	 */
	public float getFitScale() {
		if (this.imageBitmap != null) {
			float widthRatio = (float) this.viewWidth / this.imageBitmap.getWidth();
			float heightRatio = (float) this.viewHeight / this.imageBitmap.getHeight();
			return Math.max(Math.min(widthRatio, heightRatio), 1.0F);
		}

		return 1.0F;
	}

	protected void zoomTo(float scale, float centerX, float centerY) {
		if (scale > this.maxScale) {
			scale = this.maxScale;
		}
		// Turns the absolute target into a factor on the current zoom: at scale 2, a target of 3
		// posts a 1.5 scale around the given point, after which the image is recentered without
		// animation.
		scale /= getScale();
		this.suppMatrix.postScale(scale, scale, centerX,
				centerY);
		setImageMatrix(getImageViewMatrix());
		
		centerImage(true, true, false);
	}

	protected void animateZoom(float targetScale, float centerX,
			float centerY, float duration) {
		// Change in scale per unit of duration, e.g. from 1 to 3 over 300 gives about 0.0067; this
		// step and the start values are handed to the posted runnable.
		final float step = (targetScale - getScale()) / duration;
		final float startScale = getScale();
		final long startTime = System.currentTimeMillis();

		post(new ZoomAnimateRunnable(this, duration, startTime, startScale, step, centerX,
				centerY));
	}

	public void setZoom(float scale) {
		zoomTo(scale, getWidth() / 2.0F, getHeight() / 2.0F);
	}

	protected void translate(float dx, float dy) {
		this.suppMatrix.postTranslate(dx, dy);
	}

	protected void fling(float dx, float dy, float duration) {
		long startTime = System.currentTimeMillis();

		// The runnable is kept in flingRunnable as well as queued on the view.
		this.flingRunnable = new ZoomFlingRunnable(this, duration, startTime, dx,
				dy);

		post(this.flingRunnable);
	}

	/**
	 * Cubic ease-out: start at time 0 and start + change at time duration; halfway, progress is
	 * -0.5, giving start + 0.875 * change.
	 */
	final float interpolateCubic(float time, float start,
			float change, float duration) {
		float progress = time / duration - 1.0F;
		return change * (1.0F + progress * (progress * progress)) + start;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Only draw the base image if it's got something to show.
		if (imageBitmap == null || imageBitmap.isRecycled()) {
			// Don't draw a base image
		} else {
			// With a hardware layer (Android 3.0+) the full size image is
			// drawn directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
					&& getLayerType() == 2) {
				canvas.drawBitmap(imageBitmap, displayMatrix, null);
				// If it's been long enough since our last draw, do
				// higher-quality anti-aliasing.
			} else if (System.currentTimeMillis() - lastDrawTime > 250) {
				canvas.drawBitmap(imageBitmap, displayMatrix, paint);
				lastDrawTime = System.currentTimeMillis();
				// Otherwise draw without filters and add a callback to fix it
				// later.
			} else {
				canvas.drawBitmap(imageBitmap, displayMatrix, null);
				// Removing first leaves at most one delayed redraw queued during rapid redraws.
				removeCallbacks(delayedRedraw);
				postDelayed(delayedRedraw, 250);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed, even without a bitmap, because the method always returns true.
		if (imageBitmap != null) {
			int action = event.getAction();
			switch (action & MotionEvent.ACTION_MASK) {

			// Single finger down: start counting pointers for future pinches.
			case MotionEvent.ACTION_DOWN:
				touchPointerCount = 1;
				break;
			// Another finger down: start tracking finger spread for pinching.
			case MotionEvent.ACTION_POINTER_DOWN:
				// A pointer-down action means at least two pointers are down, so getSpread can
				// read indexes 0 and 1.
				initialSpread = getSpread(event);
				touchPointerCount++;
				break;
			// No more fingers down: stop pinching.
			case MotionEvent.ACTION_UP:
				touchPointerCount = 0;
				break;
			// Still at least two fingers down: update finger spread.
			case MotionEvent.ACTION_MOVE:
				if (touchPointerCount >= 2)
					currentSpread = getSpread(event);
				break;
			// One finger has been released, check to see if we should snap the
			// bitmap.
			case MotionEvent.ACTION_POINTER_UP:
				// When a finger lifts after a pinch that did not spread beyond its starting
				// distance, the image snaps back to the fit scale.
				if (touchPointerCount >= 2) {
					float spread = getSpread(event);
					if (spread <= initialSpread) {
						setZoom(getFitScale());
						initialSpread = spread;
					}
				}
				touchPointerCount--;
				break;
			// Any other action, we don't care.
			default:
				break;
			}
			
			scaleDetector.onTouchEvent(event);
			// Pass events that aren't for scaling to the gesture detector, as
			// long as a scale gesture is not in progress.
			if (!scaleDetector.isInProgress()) {
				gestureDetector.onTouchEvent(event);
			}
		}
		return true;
	}

	/**
	 * Straight-line distance between the first two pointers; callers must ensure at least two are
	 * down.
	 */
	private float getSpread(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
