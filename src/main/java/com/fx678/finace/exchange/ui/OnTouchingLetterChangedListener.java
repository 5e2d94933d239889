/*
 * Callback through which SortView reports the index of a newly touched label.
 */
package com.fx678.finace.exchange.ui;

public interface OnTouchingLetterChangedListener {
	public void onTouchingLetterChanged(int index);
}
