/*
 * Retrofit callback for the feed list request from loadRssList. The parsed body goes through
 * onRssListResponse to handleRssList, and a network failure calls onLoadFailed, which stops the
 * progress and the spinner.
 */
package com.fx678.finace.hqnews.fragment;

import com.fx678.finace.common.network.RestModel;
import com.fx678.finace.m1010.data.RssList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RssListCallback implements Callback<RestModel.RestList<RssList>> {

	final RssFragment fragment;

	RssListCallback(RssFragment rssFragment) {
		fragment = rssFragment;
	}

	@Override
	public void success(RestModel.RestList<RssList> body, Response response) {
		onRssListResponse(body, response);
	}

	public void onRssListResponse(RestModel.RestList<RssList> body,
			Response response) {
		fragment.handleRssList(body);
	}

	
	@Override
	public void failure(RetrofitError error) {
		fragment.onLoadFailed("您的网络环境比较差...");
	}

}
