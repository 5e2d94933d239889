/*
 * Animation callback for DragGrid moves: it marks the grid as moving when an animation starts, and
 * when the animation whose toString() matches grid.lastAnimationId ends it swaps the start and
 * drop items in the grid's DragChannelAdapter and clears the moving flag.
 */
package com.fx678.finace.m1010.view;

import android.view.animation.Animation;
import com.fx678.finace.m1010.adapter.DragChannelAdapter;

class DragGridAnimationListener implements Animation.AnimationListener {
	final DragGrid grid;

	DragGridAnimationListener(DragGrid grid) {
		this.grid = grid;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.grid.isMoving = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the last started animation commits the move
		if (animation.toString().equalsIgnoreCase(grid.lastAnimationId)) {
			((DragChannelAdapter) this.grid.getAdapter())
					.moveItem(this.grid.startPosition,
							this.grid.dropPosition);
			// Both positions follow the moved item, so the next swap starts from its new slot.
			this.grid.startPosition = this.grid.dropPosition;
			this.grid.dragPosition = this.grid.dropPosition;
			this.grid.isMoving = false;
		}
	}
}
