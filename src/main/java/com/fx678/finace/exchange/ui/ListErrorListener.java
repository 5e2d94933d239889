/*
 * On a failed list request this only stops the refresh spinner; the sections and index already
 * shown stay as they were.
 */
package com.fx678.finace.exchange.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ListErrorListener implements Response.ErrorListener {
    final ExchangeA activity;

	ListErrorListener(ExchangeA activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.swipeRefresh.setRefreshing(false);
	}

}
