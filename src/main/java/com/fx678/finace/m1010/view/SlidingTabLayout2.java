/*
 * Horizontally scrolling row of tab titles bound to a ViewPager. setViewPager clears the strip,
 * installs a SlidingTabLayout2PageListener on the pager and builds one clickable tab per adapter
 * page inside the TabStrip child. Pager scroll events come back through scrollToTab, which keeps
 * the selected tab titleOffset pixels from the left edge. titleOffset moves with
 * applyScrollOffset, which the strip reaches through the ScrollOffsetListener registered in the
 * constructor, while baseOffset keeps the default or the value last passed to setTitleOffset. setViewPager needs
 * a pager that already has its adapter, because populateTabs reads its count at once.
 */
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

public class SlidingTabLayout2 extends HorizontalScrollView implements ScrollOffsetListener {
	private int tabLayoutRes;
	private int tabTextId;
	private int titleOffset;

	public int getTitleOffset() {
		return titleOffset;
	}

	/**
	 * Default title offset, or as last passed to setTitleOffset; applyScrollOffset measures from it, and
	 * computeTabWidth shares twice this width among the tabs.
	 */
	private int baseOffset;

	public void setTitleOffset(int titleOffset) {
		this.titleOffset = titleOffset;
		baseOffset = titleOffset;
	}


	@Override
	public void applyScrollOffset(int offset) {
		// Moves the anchor left by half the reported offset, e.g. baseOffset 270 and offset 100
		// give titleOffset 220; every call starts again from baseOffset, so offsets never add up.
		titleOffset = baseOffset - offset / 2;
	}

	public SlidingTabLayout2(Context context) {
		this(context, null);
	}

	public SlidingTabLayout2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingTabLayout2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 禁止滚动条
		setHorizontalScrollBarEnabled(false);
		// 填充 ViewPort
		setFillViewport(true);
		// Default anchor of 90 dp converted to pixels with the screen density, e.g. 270 px at
		// density 3.
		titleOffset = (int) (90 * getResources().getDisplayMetrics().density);
		baseOffset = titleOffset;

		tabStrip = new TabStrip(context);
		// Registers this view so the strip can report scroll offsets back through
		// applyScrollOffset.
		tabStrip.setScrollOffsetListener(this);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		tabStrip.setCustomTabColorizer(tabColorizer);
	}

	/**
	 * 设置被选中滑块的颜色
	 *
	 * @param colors
	 */
	public void setSelectedIndicatorColors(int... colors) {
		tabStrip.setSelectedIndicatorColors(colors);
	}

	public void setDividerColors(int... colors) {
		tabStrip.setDividerColors(colors);
	}

	public void setOnPageChangeListener(
			ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	public void setViewPager(ViewPager viewPager) {
		// Removes the tabs of any earlier pager before rebuilding, so repeated calls don't
		// duplicate tabs.
		tabStrip.removeAllViews();
		this.viewPager = viewPager;

		if (viewPager != null) {
			viewPager
					.setOnPageChangeListener(new SlidingTabLayout2PageListener(
							this));
			populateTabs();
		}
	}

	public void setSelectedDrawable(Bitmap bitmap) {
		tabStrip.setSelectedDrawable(bitmap);
	}

	public void setCurrentItem(int position) {
		// Negative positions are ignored; setViewPager must have been called first, since
		// viewPager is used directly.
		if (position >= 0) {
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * Default tab view: centered 16 sp text in the pager_tab_text color, the theme's
	 * selectable-item background on API 11 and up, all caps on API 14 and up, with 2 dp side and
	 * 12 dp vertical padding.
	 */
	protected TextView createTitleView(Context context) {
		TextView textview = new TextView(context);
		textview.setTag("tvintab");
		textview.setGravity(Gravity.CENTER);

		textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textview.setTextColor(getResources().getColor(R.color.pager_tab_text));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			TypedValue typedvalue = new TypedValue();
			getContext().getTheme().resolveAttribute(
					android.R.attr.selectableItemBackground, typedvalue, true);
			textview.setBackgroundResource(typedvalue.resourceId);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			textview.setAllCaps(true);
		}

		int tabPadding = (int) (2 * getResources().getDisplayMetrics().density);
		int verticalPadding = (int) (12 * getResources().getDisplayMetrics().density);
		textview.setPadding(tabPadding, verticalPadding, tabPadding,
				verticalPadding);
		return textview;
	}

	/**
	 * Builds one tab per adapter page. An inflated layout supplies its title TextView through
	 * tabTextId; failing that, a root that is itself a TextView is used. All tabs share one click
	 * listener, which finds the tapped tab by its index in the strip.
	 */
	private void populateTabs() {
		final PagerAdapter adapter = viewPager.getAdapter();
		final View.OnClickListener tabClickListener = new SlidingTabLayout2ClickListener(
				this);

		for (int i = 0; i < adapter.getCount(); i++) {
			TextView titleView = null;
			View inflatedView = null;

			if (tabLayoutRes != 0) {
				inflatedView = LayoutInflater.from(getContext()).inflate(
						tabLayoutRes, this.tabStrip, false);
				titleView = (TextView) inflatedView.findViewById(tabTextId);
			}
			if (inflatedView == null) {
				inflatedView = createTitleView(getContext());
			}
			if (titleView == null && TextView.class.isInstance(inflatedView)) {
				titleView = (TextView) inflatedView;
			}
			titleView.setText(adapter.getPageTitle(i));
			inflatedView.setOnClickListener(tabClickListener);

			// Fewer than six tabs share the width evenly; otherwise they keep their own width
			if (adapter.getCount() >= 6) {
				tabStrip.addView(inflatedView);
			} else {
				// Each of the fewer-than-six tabs gets computeTabWidth pixels and the full height,
				// e.g. baseOffset 270 with 3 tabs gives 540 / 3 = 180 px per tab.
				tabStrip.addView(inflatedView, computeTabWidth(adapter.getCount()), LayoutParams.MATCH_PARENT);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restores the scroll position for the pager's current page once the view is attached.
		if (viewPager != null)
			scrollToTab(viewPager.getCurrentItem(), 0);
	}

	/**
	 * Scrolls so the given tab, shifted by positionOffset pixels, lands titleOffset pixels from
	 * the left; tab 0 at rest is scrolled to its own left edge instead, leaving no gap before it.
	 * An empty strip or an out-of-range index does nothing, and HorizontalScrollView clamps the
	 * target, so negative values pin to 0.
	 */
	final void scrollToTab(int tabIndex, int positionOffset) {
		int tabCount = tabStrip.getChildCount();
		if ((tabCount != 0) && (tabIndex >= 0) && (tabIndex < tabCount)) {
			View selectedChild = tabStrip.getChildAt(tabIndex);
			if (selectedChild != null) {
				int targetScrollX = selectedChild.getLeft() + positionOffset;
				if ((tabIndex <= 0) && (positionOffset <= 0)) {
					scrollTo(targetScrollX, 0);
				} else {
					scrollTo(targetScrollX - titleOffset, 0);
				}
			}
		}
	}

	/**
	 * Integer division truncates; numTabs is at least 1 here, because populateTabs calls this only
	 * inside its loop over the pages.
	 */
	private int computeTabWidth(int numTabs) {
		return baseOffset * 2 / numTabs;
	}

	ViewPager.OnPageChangeListener pageChangeListener;

	ViewPager viewPager;

	final TabStrip tabStrip;
}
