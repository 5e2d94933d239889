/*
 * Retrofit callback for a news list request from HqNewsFragment. A parsed body goes through
 * onNewsResponse to handleResponse, and a failure shows a tap-to-retry message through
 * showLoadResult.
 */
package com.fx678.finace.hqnews.fragment;

import com.fx678.finace.m1010.data.NewsResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NewsListCallback implements Callback<NewsResponse> {
	
	final HqNewsFragment listener;
	final String newsType;
	
	NewsListCallback(HqNewsFragment hqNewsFragment, String string) {
		listener = hqNewsFragment;
		newsType = string;
	}
	
	@Override
	public void success(NewsResponse body, Response response) {
		onNewsResponse(body, response);
	}
	
	public void onNewsResponse(NewsResponse body,
			Response response) {
		// Only the parsed body reaches the fragment; the raw Retrofit Response is dropped.
		listener.handleResponse(body);
	}

	@Override
	public void failure(RetrofitError error) {
		listener.showLoadResult("加载失败，点击重试");
	}
}
