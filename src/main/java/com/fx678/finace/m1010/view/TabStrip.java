package com.fx678.finace.m1010.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx678.finace.R;

/**
 * 标签条：横向排列各标签, 在选中标签下绘制选中器(图片或颜色)和底线,
 * 选中标签的标题着色, 并把选中器当前宽度回报给所在的 SlidingTabLayout(2)
 */
class TabStrip extends LinearLayout {

	private static final int INDICATOR_THICKNESS_DIPS = 3;
	private static final int BOTTOM_BORDER_THICKNESS_DIPS = 1;
	private static final int DEFAULT_INDICATOR_COLOR = 0xFF1E6FD9;
	private static final int DEFAULT_DIVIDER_COLOR = 0x20000000;

	private final int indicatorThickness;
	private final int bottomBorderThickness;
	private final Paint indicatorPaint = new Paint();
	private final Paint bottomBorderPaint = new Paint();

	private int selectedPosition;
	private float selectionOffset;
	private Bitmap selectedDrawable;
	private boolean nightMode;

	private TabColorizer customTabColorizer;
	private final SimpleTabColorizer defaultTabColorizer = new SimpleTabColorizer();

	private PositionOffsetListener positionOffsetListener;
	private ScrollOffsetListener scrollOffsetListener;

	TabStrip(Context context) {
		super(context);
		setWillNotDraw(false);
		setOrientation(HORIZONTAL);
		float density = getResources().getDisplayMetrics().density;
		indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * density);
		bottomBorderThickness = (int) (BOTTOM_BORDER_THICKNESS_DIPS * density);
		defaultTabColorizer.setIndicatorColors(DEFAULT_INDICATOR_COLOR);
		defaultTabColorizer.setDividerColors(DEFAULT_DIVIDER_COLOR);
		bottomBorderPaint.setColor(DEFAULT_DIVIDER_COLOR);
	}

	void setPositionOffsetListener(PositionOffsetListener listener) {
		positionOffsetListener = listener;
	}

	void setScrollOffsetListener(ScrollOffsetListener listener) {
		scrollOffsetListener = listener;
	}

	void setCustomTabColorizer(TabColorizer tabColorizer) {
		customTabColorizer = tabColorizer;
		invalidate();
	}

	void setSelectedIndicatorColors(int... colors) {
		customTabColorizer = null;
		defaultTabColorizer.setIndicatorColors(colors);
		invalidate();
	}

	void setDividerColors(int... colors) {
		customTabColorizer = null;
		defaultTabColorizer.setDividerColors(colors);
		invalidate();
	}

	void setSelectedDrawable(Bitmap bitmap) {
		selectedDrawable = bitmap;
		invalidate();
	}

	void setNightMode(boolean value) {
		nightMode = value;
		setBackgroundColor(value ? getResources().getColor(R.color.bg_night) : Color.TRANSPARENT);
		colorTitles();
		invalidate();
	}

	void onViewPagerPageChanged(int position, float positionOffset) {
		selectedPosition = position;
		selectionOffset = positionOffset;
		colorTitles();
		invalidate();
	}

	/**
	 * 选中标签(滑过一半后为下一个)的标题用选中器颜色, 其余用普通颜色
	 */
	private void colorTitles() {
		int current = selectionOffset > 0.5f ? selectedPosition + 1 : selectedPosition;
		int normal = getResources().getColor(nightMode ? R.color.text_color_night : R.color.pager_tab_text);
		for (int i = 0; i < getChildCount(); i++) {
			View title = findViewWithTagIn(getChildAt(i));
			if (title instanceof TextView) {
				((TextView) title).setTextColor(i == current ? getTabColorizer().getIndicatorColor(i) : normal);
			}
		}
	}

	private View findViewWithTagIn(View tab) {
		return tab.findViewWithTag("tvintab");
	}

	private TabColorizer getTabColorizer() {
		return customTabColorizer != null ? customTabColorizer : defaultTabColorizer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int height = getHeight();
		final int childCount = getChildCount();
		final TabColorizer tabColorizer = getTabColorizer();

		if (childCount > 0 && selectedPosition < childCount) {
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = tabColorizer.getIndicatorColor(selectedPosition);

			if (selectionOffset > 0f && selectedPosition < (childCount - 1)) {
				View nextTitle = getChildAt(selectedPosition + 1);
				left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
				right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
			}

			Rect indicator = new Rect(left, height - indicatorThickness, right, height);
			if (selectedDrawable != null) {
				canvas.drawBitmap(selectedDrawable, null, indicator, null);
			} else {
				indicatorPaint.setColor(color);
				canvas.drawRect(indicator, indicatorPaint);
			}

			// 选中器宽度交给标签栏, 使选中标签居中
			if (positionOffsetListener != null) {
				positionOffsetListener.setPositionOffset(right - left);
			}
			if (scrollOffsetListener != null) {
				scrollOffsetListener.applyScrollOffset(right - left);
			}
		}

		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
	}

	private static class SimpleTabColorizer implements TabColorizer {
		private int[] indicatorColors;
		private int[] dividerColors;

		@Override
		public final int getIndicatorColor(int position) {
			return indicatorColors[position % indicatorColors.length];
		}

		@Override
		public final int getDividerColor(int position) {
			return dividerColors[position % dividerColors.length];
		}

		void setIndicatorColors(int... colors) {
			indicatorColors = colors;
		}

		void setDividerColors(int... colors) {
			dividerColors = colors;
		}
	}
}
