/*
 * Handles the analyst list response for the Q&A screen. It stores the analysts on the activity and
 * toggles an empty-state layout. That layout is shown on failure or when the list is null or
 * empty. Otherwise it is hidden and the analyst adapter is refreshed.
 */
package com.fx678.finace.a1007.ui;

import android.view.View;

import com.fx678.finace.R;
import com.fx678.finace.a1007.analyst.AnalystList;

import retrofit.RetrofitError;
import retrofit.client.Response;

class QaListCallback implements retrofit.Callback{
final A1007Analyst_QA_A activity;
	
 QaListCallback(A1007Analyst_QA_A activity) {
	this.activity = activity;
}

@Override
	public void success(Object obj, Response response) 
	{
		// Retrofit hands the body over as Object, so it is cast to the AnalystList this request
		// returns.
		AnalystList analystList = (AnalystList)obj;
		applyAnalystQa(analystList, response);
	}

	@Override
	public void failure(RetrofitError error) 
	{
		activity.findViewById(R.id.layout_analyst_QA_list_none).setVisibility(View.VISIBLE);
	}

	public void applyAnalystQa(AnalystList analystList, Response response) 
	{
		// A null body leaves both the list and the empty-state layout as they were.
		if(analystList!=null){
			// The list is assigned even when it is empty, so the click listener and adapter see
			// the new list.
			activity.analysts = analystList.getAnalysts();
			if(activity.analysts==null || activity.analysts.size()==0){
				activity.findViewById(R.id.layout_analyst_QA_list_none).setVisibility(View.VISIBLE);
			}
			else{
				activity.findViewById(R.id.layout_analyst_QA_list_none).setVisibility(View.GONE);
				activity.analystAdapter.notifyDataSetChanged();
			}
			
			
		}
	}
}
