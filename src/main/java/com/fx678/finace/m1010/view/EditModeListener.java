/*
 * Callback that the drag grid's long-press handler calls with true on entering edit mode.
 */
package com.fx678.finace.m1010.view;

public interface EditModeListener {
	public void setEditMode(boolean isEditMode);
}
