/*
 * A GridView that measures itself tall enough to show every row instead of scrolling. It does this
 * by passing the parent measurement an AT_MOST height limit far larger than any screen.
 */
package com.fx678.finace.exchange.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapContentGrideView extends GridView {

	public WrapContentGrideView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public WrapContentGrideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapContentGrideView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The maximum value is shifted right by two because the top two bits of a measure spec
		// hold its mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
