package com.fx678.finace.m1010.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.fx678.finace.R;

/**
 * 标题移动——HorizontalScrollView
 * ViewPager-TabStrip 提供左侧标题滚动
 */
public class SlidingTabLayout extends HorizontalScrollView implements PositionOffsetListener {

    final TabStrip tabStrip;
    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;
    private int tabTitleId;
    private int tabLayoutId;
    private int titleOffset;
    // 基本偏移值
    private int titleOffsetBase;


    public int getTitleOffset() {
        return titleOffset;
    }


    public void setTitleOffset(int titleOffset) {
        this.titleOffset = titleOffset;
        // 记录基本偏移值
        this.titleOffsetBase = titleOffset;
    }

    /**
     * 设置位置偏移，即标题滑动的工作原理
     *
     * @param positionOffset 位置偏移
     */
    @Override
    public void setPositionOffset(int positionOffset) {
        // 使用一半机制
        this.titleOffset = titleOffsetBase - positionOffset / 2;
    }


    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // 标题偏移——90dp
        titleOffsetBase = titleOffset = (int) (30 * 3 * getResources().getDisplayMetrics().density);

        // 需要TabStrip完成主要功能，既标签顺序,绘制选中器
        tabStrip = new TabStrip(context);
        tabStrip.setPositionOffsetListener(this);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     * <p>
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} and {@link #setDividerColors(int...)} to achieve
     * similar effects.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors are treated as a
     * circular array. Providing one color will mean that all tabs are indicated with the same color.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Sets the colors to be used for tab dividers. These colors are treated as a circular array.
     * Providing one color will mean that all tabs are indicated with the same color.
     */
    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }

    /**
     * Set the listener to be called when a tab changes
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Sets the associated view pager. Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     */
    public void setViewPager(ViewPager viewPager) {
        // Remove any existing views
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new SlidingTabPageListener(this));
            populateTabStrip();
        }
    }

    /**
     * 设置选中背景时候的颜色
     *
     */
    public void setSelectedDrawable(android.graphics.Bitmap bitmap) {
        tabStrip.setSelectedDrawable(bitmap);
    }

    /**
     * 设置是否要换成夜间模式
     *
     * @param value boolean
     */
    public void setNightMode(boolean value) {
        tabStrip.setNightMode(value);
    }

    /**
     * 按当前 ViewPager 重新生成标签
     */
    public void reloadTabs() {
        tabStrip.removeAllViews();

        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new SlidingTabPageListener(this));
            populateTabStrip();
        }
    }

    /**
     * 切换到指定页，负数忽略
     */
    public void setCurrentItem(int position) {
        if (position >= 0) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Create a default view to be used for tabs.
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setTag("tvintab");
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(getResources().getColor(R.color.hume_tabtext_normal_color));

        if (Build.VERSION.SDK_INT >= 11) {
            // If we're running on Honeycomb or newer, then we can use the Theme's
            // selectableItemBackground to ensure that the View has a pressed state
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                    outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
        }

        if (Build.VERSION.SDK_INT >= 14) {
            // If we're running on ICS or newer, enable all-caps to match the Action Bar tab style
            textView.setAllCaps(true);
        }

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        final OnClickListener tabClickListener = new SlidingTabClickListener(this);

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

            if (tabLayoutId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(tabLayoutId, tabStrip, false);
                tabTitleView = (TextView) tabView.findViewById(tabTitleId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }

            tabTitleView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);

            if (adapter.getCount() < 6) {
                tabStrip.addView(tabView, computeTabWidth(adapter.getCount()), LayoutParams.MATCH_PARENT);
            } else {
                tabStrip.addView(tabView);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * 滚动到指定标签
     *
     * @param tabIndex       第几个
     * @param positionOffset 偏移量
     */
    final void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        // 一个单元Tab
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= titleOffset;
            }

            scrollTo(targetScrollX, 0); // 没有动画
        }
    }

    /**
     * 计算Tab的宽度
     *
     * @param nrTabs 标题个数
     * @return 标题宽度
     */
    private int computeTabWidth(int nrTabs) {
        return titleOffsetBase * 2 / nrTabs;
    }

}
