package com.fx678.finace.exchange.ui;

import com.a.a.u;

class ListResponseListener implements u<String> {
    final ExchangeA activity;

	ListResponseListener(ExchangeA activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		activity.parseGroups(response);
	}

	}
