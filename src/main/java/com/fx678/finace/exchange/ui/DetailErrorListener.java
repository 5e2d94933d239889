package com.fx678.finace.exchange.ui;

import com.a.a.t;
import com.a.a.z;

class DetailErrorListener implements t {
    final ExchangeDetail activity;

	DetailErrorListener(ExchangeDetail activity) {
		this.activity = activity;
	}

	@Override
	public void a(z error) {
		activity.swipeRefresh.setRefreshing(false);
	}

}
