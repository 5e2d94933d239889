/*
 * Keeps the home banner's title and radio indicator in line with the selected page, and restarts
 * the handler's delayed message 273 on each selection. It also enables the screen's refresh only
 * while the pager is idle.
 */
package com.fx678.finace.a1005.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

class HomePagerListener implements OnPageChangeListener {

	 HomePagerListener(HomeListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onPageSelected(int position) {
        // Page n shows the title of newsItems entry n, and its indicator needs a radio child at
        // index n.
        adapter.home.bannerTitleView.setText(Tab_Home2015A.newsItems.get(position).title);
        ((RadioButton)adapter.home.bannerIndicator.getChildAt(position)).setChecked(true);
        // Removing first leaves only the new 8000 ms message 273 pending from this path.
        adapter.home.handler.removeMessages(273);
        adapter.home.handler.sendEmptyMessageDelayed(273, 8000L);
	}
	
    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageScrollStateChanged(int state)
    {
        int k = state;
        // State 0 is ViewPager.SCROLL_STATE_IDLE; any drag or settle disables refresh.
        if(k == 0)
            adapter.home.setRefreshEnabled(true);
        else
            adapter.home.setRefreshEnabled(false);
    }


	final HomeListAdapter adapter;


}
