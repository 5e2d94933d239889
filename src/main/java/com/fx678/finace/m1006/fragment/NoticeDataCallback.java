/*
 * Retrofit callback for the forecast notices, the request that follows the events. On success it
 * stores the notices, stops refreshing, shows the list and posts 902 so the list is rebuilt; on
 * failure it stops refreshing and posts 900.
 */
package com.fx678.finace.m1006.fragment;

import android.view.View;

import com.fx678.finace.common.network.RestModel.RestData;
import com.fx678.finace.m1006.data.EventNotice;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NoticeDataCallback implements Callback<RestData<EventNotice>> {
	final CalendarFragment fragment;
	NoticeDataCallback(CalendarFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void success(RestData<EventNotice> restData, Response response) {
		handleNoticeData(restData, response);		
	}
	public void handleNoticeData(RestData<EventNotice> results, Response response) {
		//在此处理接收到的内容
		fragment.extraItems = results.data;
		fragment.refreshLayout.setRefreshing(false);
	
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.postMessage(902);
	}
	@Override
	public void failure(RetrofitError e) {
		
		fragment.refreshLayout.setRefreshing(false);			
		fragment.postMessage(900);
	}

}
