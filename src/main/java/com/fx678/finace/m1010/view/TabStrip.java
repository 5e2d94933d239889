/*
 * Draws the tab row's indicator and title colours itself. onViewPagerPageChanged stores the page
 * and scroll fraction. onDraw then recolours each title, interpolates the indicator bounds between
 * the current and next tab, reports the width to any offset listeners, and paints a bitmap or a
 * colour bar along the bottom. Colours come from a custom colorizer when one is set, otherwise
 * from the cycled colour array. Each setter invalidates, so a change shows on the next draw.
 */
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

/**
 * SlidingTabLayout的标签条: 横向排列标签, 在选中标签下绘制选中器(图片或色条), 随ViewPager滑动插值
 */
class TabStrip extends LinearLayout {

    /**
     * The default indicator colour, and the only entry of indicatorColors until it is replaced.
     */
    private static final int SELECTED_COLOR = 0xFF33B5E5;
    private static final int NIGHT_TEXT = 0xFFAAAAAA;

    private final Paint paint = new Paint();
    private final int indicatorHeight;
    private PositionOffsetListener positionOffsetListener;
    private ScrollOffsetListener scrollOffsetListener;// SlidingTabLayout2
    private TabColorizer customTabColorizer;
    private int[] indicatorColors = {SELECTED_COLOR};
    private int[] dividerColors = {0x20000000};
    private Bitmap selectedDrawable;
    private boolean nightMode;
    private int selectedPosition;
    private float selectionOffset;

    TabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        // 3 dp converted to pixels, e.g. 9 px at density 3.0.
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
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
        // Setting plain colours drops any custom colorizer, because indicatorColor consults the
        // colorizer first.
        customTabColorizer = null;
        indicatorColors = colors;
        invalidate();
    }

    void setDividerColors(int... colors) {
        customTabColorizer = null;
        dividerColors = colors;
        invalidate();
    }

    void setSelectedDrawable(Bitmap bitmap) {
        selectedDrawable = bitmap;
        invalidate();
    }

    void setNightMode(boolean value) {
        nightMode = value;
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        // 标签标题颜色: 选中的高亮
        for (int i = 0; i < childCount; i++) {
            // A title is found by the "tvintab" tag inside the tab, or is the tab itself if that
            // is a TextView. Tabs with neither keep their colour.
            TextView title = (TextView) getChildAt(i).findViewWithTag("tvintab");
            if (title == null && getChildAt(i) instanceof TextView) {
                title = (TextView) getChildAt(i);
            }
            if (title != null) {
                title.setTextColor(i == selectedPosition ? indicatorColor(i)
                        : nightMode ? NIGHT_TEXT : Color.DKGRAY);
            }
        }
        // Math.min keeps a position past the last tab on the last child.
        View selectedTitle = getChildAt(Math.min(selectedPosition, childCount - 1));
        int left = selectedTitle.getLeft();
        int right = selectedTitle.getRight();
        // Example: offset 0.25, current tab spanning 0 to 100, next tab 100 to 220. Left becomes
        // 25 and right becomes 130, a quarter of the way over.
        if (selectionOffset > 0f && selectedPosition < childCount - 1) {
            View nextTitle = getChildAt(selectedPosition + 1);
            left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
            right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
        }
        // Both listeners get the interpolated width on every draw, not only when it changes.
        if (positionOffsetListener != null) {
            positionOffsetListener.setPositionOffset(right - left);
        }
        if (scrollOffsetListener != null) {
            scrollOffsetListener.applyScrollOffset(right - left);
        }
        int height = getHeight();
        if (selectedDrawable != null) {
            // The bitmap is stretched between left and right, indicatorHeight tall, at the bottom
            // of the strip.
            canvas.drawBitmap(selectedDrawable, null, new Rect(left, height - indicatorHeight, right, height), paint);
        } else {
            paint.setColor(indicatorColor(selectedPosition));
            canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        }
    }

    private int indicatorColor(int position) {
        if (customTabColorizer != null) {
            return customTabColorizer.getIndicatorColor(position);
        }
        // Colours repeat by position: with 3 colours, tab 4 gets the second one.
        return indicatorColors[position % indicatorColors.length];
    }
}
