/*
 * Lets the user reorder channels by dragging. onInterceptTouchEvent attaches a fresh long-click
 * listener to each touch, and startDrag shows a floating snapshot of the item in its own window.
 * While that snapshot exists, onTouchEvent moves it, shifts the passed-over items with animations,
 * and drops on release. Drag state sits in package-private fields, which the listener classes it
 * passes itself to can reach. onDrop tells DragChannelAdapter to stop showing the empty slot and
 * refresh, then resets dragPosition so normal touch handling resumes.
 */
package com.fx678.finace.m1010.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.fx678.finace.m1010.adapter.DragChannelAdapter;

/**
 * 可拖动排序的频道网格(我的频道)：编辑状态下长按一个频道(首个除外)后拖动，
 * 经过的频道依次让位，松手后新顺序留在 DragChannelAdapter 中
 */
public class DragGrid extends GridView {

	boolean editMode = false;
	boolean isMoving = false;
	EditModeListener editModeListener;
	Vibrator vibrator;
	String lastAnimationId;

	int startPosition;
	int dragPosition;
	int dropPosition;
	int itemHeight;
	int itemWidth;
	int itemTotalCount;
	/**
	 * Kept in step by setNumColumns, because onMove's row wrapping depends on it.
	 */
	int columnCount = 4;// 每行4个
	int lastRowItemCount;
	int rowCount;
	/**
	 * The touch offset inside the item. It is subtracted from raw coordinates so the snapshot
	 * keeps the same spot under the finger.
	 */
	int dragPointX;
	int dragPointY;
	int downX;
	int downY;
	int dragOffsetX;
	int dragOffsetY;
	ViewGroup dragItemView;

	private ImageView dragImageView;
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;

	public DragGrid(Context context) {
		super(context);
		init(context);
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DragGrid(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public void setItemLongClicked(EditModeListener listener) {
		editModeListener = listener;
	}

	public void setItemLongClick(boolean edit) {
		editMode = edit;
	}

	public boolean isEditing() {
		return editMode;
	}

	@Override
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		// Stores the count for onMove's row-wrap arithmetic.
		columnCount = numColumns;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 放在ScrollView中，展开全部行
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The AT_MOST spec with a huge size lets GridView report the full height of all rows
		// rather than a scrolling window.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			// A copy of the down event is kept because the framework may recycle the original
			// after dispatch. A new listener per touch means the long click sees this touch's
			// coordinates.
			setOnItemLongClickListener(new DragGridLongClickListener(this, MotionEvent.obtain(ev)));
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Takes over only while a snapshot is shown and a drag item is known; otherwise GridView
		// handles the touch as usual.
		if (dragImageView != null && dragPosition != AdapterView.INVALID_POSITION) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = x;
					downY = y;
					break;
				case MotionEvent.ACTION_MOVE:
					onDrag(x, y, (int) ev.getRawX(), (int) ev.getRawY());
					// onMove is skipped while isMoving is true, so no new shift starts then.
					if (!isMoving) {
						onMove(x, y);
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// The snapshot is removed first. Then onDrop resets dragPosition, and the
					// parent may intercept touches again.
					stopDrag();
					onDrop();
					requestDisallowInterceptTouchEvent(false);
					break;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 在触点处显示被拖动频道的截图
	 */
	void startDrag(Bitmap snapshot, int rawX, int rawY) {
		// Removing any earlier snapshot first keeps at most one overlay window added.
		stopDrag();
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = rawX - dragPointX;
		windowParams.y = rawY - dragPointY;
		// The snapshot is shown at 1.2 times the item size.
		windowParams.width = (int) (snapshot.getWidth() * 1.2f);
		windowParams.height = (int) (snapshot.getHeight() * 1.2f);
		// The window is neither focusable nor touchable, so touches keep reaching the grid
		// beneath.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.windowAnimations = 0;
		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(snapshot);
		windowManager.addView(imageView, windowParams);
		dragImageView = imageView;
	}

	/**
	 * 拖动开始：让适配器显示空位
	 */
	void onDragStarted() {
		((DragChannelAdapter) getAdapter()).setDropDisabled(false);
	}

	private void onDrag(int x, int y, int rawX, int rawY) {
		if (dragImageView != null) {
			// Alpha 0.6 is set on the first move, so the snapshot starts opaque and turns
			// translucent once dragging begins.
			windowParams.alpha = 0.6f;
			windowParams.x = rawX - dragPointX;
			windowParams.y = rawY - dragPointY;
			windowManager.updateViewLayout(dragImageView, windowParams);
		}
	}

	private void stopDrag() {
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	private void onDrop() {
		DragChannelAdapter adapter = (DragChannelAdapter) getAdapter();
		// Turning drop back to disabled and notifying makes the adapter rebind its items.
		adapter.setDropDisabled(true);
		adapter.notifyDataSetChanged();
		// Resetting dragPosition ends the takeover in onTouchEvent.
		dragPosition = AdapterView.INVALID_POSITION;
	}

	/**
	 * 手指移到另一频道上时，把拖动位置与落点之间的频道各移一格
	 */
	private void onMove(int x, int y) {
		int position = pointToPosition(x, y);
		// Position 0 is never a target, which keeps the first channel fixed; INVALID_POSITION (-1)
		// is rejected as well.
		if (position <= 0 || position == INVALID_POSITION || position == dragPosition) {
			return;
		}
		dropPosition = position;
		int movedCount = dropPosition - dragPosition;
		if (movedCount == 0) {
			return;
		}
		int step = movedCount > 0 ? 1 : -1;
		// Walks from the item after dragPosition up to dropPosition inclusive, in the drag
		// direction.
		for (int i = dragPosition + step; step > 0 ? i <= dropPosition : i >= dropPosition; i += step) {
			// Children are indexed from the first visible item. Items that are not laid out give
			// null and are skipped.
			View child = getChildAt(i - getFirstVisiblePosition());
			if (child == null) {
				continue;
			}
			// 频道向拖动方向的反方向让一格，行首/行尾换行
			float toX;
			float toY;
			if (step > 0) {
				// Forward example with 4 columns, dragging 2 to 5. Item 3 moves left one width.
				// Item 4 starts a row, so it moves by (3*itemWidth, -itemHeight) to the last cell
				// of the row above. Item 5 moves left.
				if (i % columnCount == 0) {
					toX = (columnCount - 1) * itemWidth;
					toY = -itemHeight;
				} else {
					toX = -itemWidth;
					toY = 0;
				}
			} else {
				// Backward example, dragging 5 to 2. Item 4 moves right. Item 3 ends a row, so it
				// moves by (-3*itemWidth, +itemHeight) to the first cell of the next row. Item 2
				// moves right.
				if ((i + 1) % columnCount == 0) {
					toX = -(columnCount - 1) * itemWidth;
					toY = itemHeight;
				} else {
					toX = itemWidth;
					toY = 0;
				}
			}
			Animation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, toX,
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, toY);
			// fillAfter keeps each item at its shifted spot after the 300 ms animation, until the
			// adapter rebinds.
			animation.setFillAfter(true);
			animation.setDuration(300L);
			// Only the drop target's animation is recorded in lastAnimationId, by its toString
			// text.
			if (i == dropPosition) {
				lastAnimationId = animation.toString();
			}
			animation.setAnimationListener(new DragGridAnimationListener(this));
			child.startAnimation(animation);
		}
	}
}
