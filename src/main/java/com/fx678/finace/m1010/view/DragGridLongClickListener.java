/*
 * Long-press handler for a DragGrid, built with the touch-down event that came before it. The
 * first long press only turns on edit mode; later ones on any item but the first record the
 * pressed cell's size, the grid's row layout and the touch offsets, snapshot the cell as a bitmap
 * and pass it to the grid's startDrag. Results are written straight into the grid's
 * package-visible fields.
 */
package com.fx678.finace.m1010.view;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fx678.finace.R;

class DragGridLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final MotionEvent downEvent;
	final DragGrid grid;

	DragGridLongClickListener(DragGrid grid, MotionEvent downEvent) {
		this.grid = grid;
		this.downEvent = downEvent;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		boolean result = true;

		// The first long press only switches the grid into edit mode
		if (!this.grid.editMode) {
			this.grid.editMode = true;
			this.grid.editModeListener.setEditMode(true);
			this.grid.vibrator.vibrate(50L);
		} else {
			int x = (int) this.downEvent.getX();
			int y = (int) this.downEvent.getY();

			this.grid.startPosition = position;
			this.grid.dragPosition = position;
			// Position 0 can't be dragged; returning false leaves the long press unconsumed.
			if (this.grid.startPosition <= 0) {
				result = false;
			} else {
				// Adapter position minus the first visible position gives the child index of the
				// pressed cell.
				ViewGroup targetView = (ViewGroup) this.grid
						.getChildAt(
								this.grid.dragPosition - this.grid.getFirstVisiblePosition());

				TextView textView = (TextView) targetView.findViewById(R.id.text_item);
				textView.setSelected(true);
				textView.setEnabled(false);

				this.grid.itemHeight = targetView.getHeight();
				this.grid.itemWidth = targetView.getWidth();

				this.grid.itemTotalCount = this.grid.getCount();
				// Row count rounds up: 10 items in 4 columns give 2 full rows plus 2 items, so 3
				// rows.
				int count = this.grid.itemTotalCount / this.grid.columnCount;
				this.grid.lastRowItemCount = (this.grid.itemTotalCount % this.grid.columnCount);

				if (this.grid.lastRowItemCount != 0)
					this.grid.rowCount = (count + 1);
				else
					this.grid.rowCount = count;

				if (this.grid.dragPosition == -1)
					result = false;
				else {
					// dragPoint is the touch point inside the cell; dragOffset is the difference
					// between the screen and grid coordinates of the touch.
					this.grid.dragPointX = (this.grid.downX - targetView.getLeft());
					this.grid.dragPointY = (this.grid.downY - targetView.getTop());
					this.grid.dragOffsetX = ((int) (this.downEvent.getRawX() - x));
					this.grid.dragOffsetY = ((int) (this.downEvent.getRawY() - y));
					this.grid.dragItemView = targetView;
					targetView.destroyDrawingCache();
					targetView.setDrawingCacheEnabled(true);

					// The drawing cache is copied so the snapshot doesn't depend on the view's
					// cache.
					Bitmap bitmap = Bitmap.createBitmap(targetView.getDrawingCache());
					this.grid.vibrator.vibrate(50L);
					this.grid
							.startDrag(
									bitmap,
									(int) this.downEvent.getRawX(),
									(int) this.downEvent.getRawY());
					this.grid.onDragStarted();
					// 4 is View.INVISIBLE: the cell keeps its slot but is hidden while its
					// snapshot is dragged, and disallowing intercept keeps parents from taking the
					// touch stream.
					targetView.setVisibility(View.INVISIBLE);
					this.grid.isMoving = false;
					this.grid.requestDisallowInterceptTouchEvent(true);
				}
			}
		}
		return result;
	}
}
