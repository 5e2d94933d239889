/*
 * Merges one page of Q&A entries into the paged list screen and updates its footer. On success the
 * footer returns to its load-more text with the spinner hidden. Page 1 replaces qaItems, later
 * pages are appended, and the page counter advances. On failure the footer asks the user to tap to
 * retry and the counter stays put, so the retry requests the same page.
 */
package com.fx678.finace.a1007.ui;

import android.view.View;

import com.fx678.finace.R;
import com.fx678.finace.a1007.analyst.AnalystQaList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class QaLoadMoreCallback implements Callback{
	 
final A1007Analyst_QA_List_A activity;
	
QaLoadMoreCallback(A1007Analyst_QA_List_A activity) {
	this.activity = activity;
}

@Override
	public void success(Object obj, Response response) 
	{
		AnalystQaList analystQaList = (AnalystQaList)obj;
		applyQaListPage(analystQaList, response);
	}

	@Override
	public void failure(RetrofitError error) 
	{
	    activity.footerText.setText("加载失败,点击重新加载！");
	    activity.footerProgress.setVisibility(View.GONE);
	    
	}

	public void applyQaListPage(AnalystQaList analystQaList, Response response) 
	{
		// The footer is reset before the body is checked, so even a null body clears the loading
		// state.
		activity.footerText.setText(activity.getResources().getString(R.string.load_more));
		
		
		activity.footerProgress.setVisibility(View.GONE);
		
		if(analystQaList!=null){
			
			activity.pageItems = analystQaList.getItems();
			
			// Page 1 starts the list over; on page 2, for example, 20 held entries plus 20 new
			// ones give 40.
			if(activity.page == 1){
				activity.qaItems = activity.pageItems;
			}
			else{
				if(activity.qaItems!=null&&activity.qaItems.size()>0){
					activity.qaItems.addAll(activity.pageItems);
				}else{
					activity.qaItems = activity.pageItems;
				}
				
			}
			
			// page is incremented only after a non-null page arrives, so it always names the next
			// page to request.
			activity.page++;
			activity.adapter.notifyDataSetChanged();
			
		}
	}
}
