/*
 * Hands the decoded list body to parseGroups, which stops the spinner itself and posts the view
 * update.
 */
package com.fx678.finace.exchange.ui;

import com.android.volley.Response;

class ListResponseListener implements Response.Listener<String> {
    final ExchangeA activity;

	ListResponseListener(ExchangeA activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.parseGroups(response);
	}

	}
