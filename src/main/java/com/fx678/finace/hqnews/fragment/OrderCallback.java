/*
 * Retrofit callback passed with each subscription record request from RssFragment.submitOrder. A
 * success is routed to onOrderResponse with the parsed body and the raw Retrofit response.
 */
package com.fx678.finace.hqnews.fragment;

import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderCallback implements Callback<RestModel.CommonResponse> {

	final RssFragment fragment;

	OrderCallback(RssFragment rssFragment) {
		fragment = rssFragment;
	}

	@Override
	public void success(RestModel.CommonResponse body, Response response) {
		onOrderResponse(body, response);
	}
	
	public void onOrderResponse(RestModel.CommonResponse response,
			Response response2) {
	}


	@Override
	public void failure(RetrofitError error) {
	}



}
