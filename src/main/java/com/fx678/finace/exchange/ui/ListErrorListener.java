package com.fx678.finace.exchange.ui;

import com.a.a.t;
import com.a.a.z;

class ListErrorListener implements t {
    final ExchangeA activity;

	ListErrorListener(ExchangeA activity) {
		this.activity = activity;
	}

	@Override
	public void a(z error) {
		activity.swipeRefresh.setRefreshing(false);
	}

}
