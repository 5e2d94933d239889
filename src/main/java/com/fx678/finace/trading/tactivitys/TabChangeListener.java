/*
 * Restyles the main screen whenever the tab changes. The refresh bar, title color and tab bar turn
 * green when tab2 is selected and the user is logged in, and blue otherwise.
 */
package com.fx678.finace.trading.tactivitys;

import android.widget.TabHost;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;

class TabChangeListener implements TabHost.OnTabChangeListener {

	final TMainA mainActivity;

	TabChangeListener(TMainA mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onTabChanged(String tabId) {
		// 已登录时tab2使用绿色样式，其余情况使用蓝色样式
		if ("tab2".equals(tabId) && UserSession.isLoggedIn(mainActivity)) {
			mainActivity.findViewById(R.id.refresh_layout)
					.setBackgroundResource(R.drawable.common_top_prompt_green_2nd);
			mainActivity.setTitleRes(R.color.trading_prompt_green);
			mainActivity.findViewById(android.R.id.tabs)
					.setBackgroundResource(R.drawable.fx678_tabwidget_green);
		} else {
			mainActivity.setTitleRes(R.color.trading_prompt_blue);
			mainActivity.findViewById(R.id.refresh_layout)
					.setBackgroundResource(R.drawable.common_top_prompt_blue);
			mainActivity.findViewById(android.R.id.tabs)
					.setBackgroundResource(R.drawable.fx678_tabwidget_blue);
		}
	}

}
