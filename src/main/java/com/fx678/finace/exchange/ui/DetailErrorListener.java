/*
 * On a failed detail request this only stops the refresh spinner; the header and member rows shown
 * before stay as they were.
 */
package com.fx678.finace.exchange.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailErrorListener implements Response.ErrorListener {
    final ExchangeDetail activity;

	DetailErrorListener(ExchangeDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.swipeRefresh.setRefreshing(false);
	}

}
