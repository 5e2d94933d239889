/*
 * Merges one page of Q&A entries into the Q&A screen's qaItems and refreshes qaAdapter. Page 1
 * replaces the list, later pages are appended, and the page counter then advances. Failure changes
 * nothing, so the next load request repeats the same page number.
 */
package com.fx678.finace.a1007.ui;

import com.fx678.finace.a1007.analyst.AnalystQaList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class QaPageCallback implements Callback{
final A1007Analyst_QA_A activity;
	
QaPageCallback(A1007Analyst_QA_A activity) {
	this.activity = activity;
}

@Override
	public void success(Object obj, Response response) 
	{
		AnalystQaList analystQaList = (AnalystQaList)obj;
		applyQaPage(analystQaList, response);
	}

	@Override
	public void failure(RetrofitError error) 
	{
	}

	public void applyQaPage(AnalystQaList qaListPage, Response response) 
	{
		if(qaListPage!=null){
			
			activity.pageItems = qaListPage.getItems();
			
			if(activity.page == 1){
				activity.qaItems = activity.pageItems;
			}
			else{
				// Only a non-empty list is appended to; a null or empty one is replaced by the
				// page's own list.
				if(activity.qaItems!=null&&activity.qaItems.size()>0){
					activity.qaItems.addAll(activity.pageItems);
				}else{
					activity.qaItems = activity.pageItems;
				}
				
			}
			
			// Advancing after the merge makes page the number that QaItemClickListener passes on
			// the next load.
			activity.page++;
			activity.qaAdapter.notifyDataSetChanged();
			
		}
	}
}
