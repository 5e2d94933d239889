/*
 * Retrofit callback for the day's calendar events. On success it stores the events in the
 * fragment, marks those that have reminders and parses their details; a second later it posts 111
 * so the handler requests the forecast notices. On failure it logs, stops refreshing and posts
 * 900.
 */
package com.fx678.finace.m1006.fragment;

import com.fx678.finace.MyApplication;
import com.fx678.finace.common.network.RestModel.RestData;
import com.fx678.finace.m1006.data.CalendarEvent;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class EventDataCallback implements Callback<RestData<CalendarEvent>> {
	final CalendarFragment fragment;
	EventDataCallback(CalendarFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void success(RestData<CalendarEvent> restData, Response response) {
		handleEventData(restData, response);		
	}
	public void handleEventData(RestData<CalendarEvent> results, Response response) {
		//在此处理接收到的内容
		fragment.eventItems = results.data;
		fragment.markEventsWithReminder();
		fragment.parseEventDetails();
		// The spinner is left running here, because NoticeDataCallback stops it when the second
		// request ends.
		fragment.uiHandler.sendEmptyMessageDelayed(111, 1000);
	}

	@Override
	public void failure(RetrofitError e) {
		MyApplication.logger.log("doTask failure->" + e.getMessage());
		fragment.refreshLayout.setRefreshing(false);			
		fragment.postMessage(900);
	}

}
