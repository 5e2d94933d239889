/*
 * A ListView whose measured height is the sum of all its rows plus the dividers between them, so
 * every row is laid out at once.
 */
package com.fx678.finace.exchange.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class WrapContentListView extends ListView {

	public WrapContentListView(Context context) {
		super(context);
	}

	public WrapContentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapContentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The default measurement runs first, so a list with no adapter keeps that result.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ListAdapter listAdapter = this.getAdapter();
		int totalHeitht = 0;
		if (listAdapter != null) {
			for (int i = 0; i < listAdapter.getCount(); i++) {
				// Each row is built with no recycled view and measured unconstrained. For example,
				// three 50-pixel rows with a 2-pixel divider total 150 + 2*2 = 154.
				View listItem = listAdapter.getView(i, null, this);
				listItem.measure(0, 0);
				totalHeitht += listItem.getMeasuredHeight();
			}
			this.setMeasuredDimension(widthMeasureSpec, totalHeitht
					+ this.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		}
	}

}
