package com.fx678.finace.exchange.ui;

import com.a.a.u;

class DetailResponseListener implements u<String> {
    final ExchangeDetail activity;

	DetailResponseListener(ExchangeDetail activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		activity.parseDetail(response);
		activity.swipeRefresh.setRefreshing(false);
	}

}
