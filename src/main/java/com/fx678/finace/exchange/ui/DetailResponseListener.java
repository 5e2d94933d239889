/*
 * Receives the decoded detail body, passes it to the activity's parser, then stops the spinner.
 * The parser catches its own JSON errors, so the spinner stops on those too.
 */
package com.fx678.finace.exchange.ui;

import com.android.volley.Response;

class DetailResponseListener implements Response.Listener<String> {
    final ExchangeDetail activity;

	DetailResponseListener(ExchangeDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.parseDetail(response);
		activity.swipeRefresh.setRefreshing(false);
	}

}
