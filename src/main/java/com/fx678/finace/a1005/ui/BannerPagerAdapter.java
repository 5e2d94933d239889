/*
 * Pages a fixed list of banner views built by Tab_Home2015A and wires each page to a
 * BannerClickListener for its position.
 */
package com.fx678.finace.a1005.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Home page banner pager adapter
 * <br>
 */
public class BannerPagerAdapter extends PagerAdapter {

    final Tab_Home2015A host;

    private List<View> views;

    public BannerPagerAdapter(Tab_Home2015A ctx, List views) {
        host = ctx;
        this.views = views;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // Works because instantiateItem returns the page view itself as the key.
        return v == obj;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));

        // The listener is reattached each time a page is instantiated, with the same position it
        // is shown at.
        views.get(position).setOnClickListener(new BannerClickListener(this, position));

        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
