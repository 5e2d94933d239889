/*
 * Receives the Retrofit response for the analyst list, stores its analysts on the activity and
 * refreshes the list adapter. On failure it only shows a short retry toast, so any list already
 * shown stays as it was.
 */
package com.fx678.finace.a1007.ui;

import android.widget.Toast;

import com.fx678.finace.a1007.analyst.AnalystList;

import retrofit.RetrofitError;
import retrofit.client.Response;

class AnalystListCallback implements retrofit.Callback{
final A1007AnalystListA activity;
	
 AnalystListCallback(A1007AnalystListA activity) {
	this.activity = activity;
}

@Override
	public void success(Object obj, Response response) 
	{
		// Retrofit hands the body over as Object, so it is cast to the AnalystList this request
		// returns.
		AnalystList analystList = (AnalystList)obj;
		applyAnalysts(analystList, response);
	}

	@Override
	public void failure(RetrofitError error) 
	{
		Toast.makeText(activity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	public void applyAnalysts(AnalystList analystList, Response response) 
	{
		// A null body leaves the current list and adapter untouched.
		if(analystList!=null){
			activity.analysts = analystList.getAnalysts();
			activity.adapter.notifyDataSetChanged();
		}
	}
}
