/*
 * Requests the next page when the row just past the last Q&A entry is tapped. It uses the
 * activity's page counter, which QaLoadMoreCallback advances after each loaded page.
 */
package com.fx678.finace.a1007.ui;

import android.view.View;
import android.widget.AdapterView;

class QaLoadMoreClickListener implements AdapterView.OnItemClickListener
{
    final A1007Analyst_QA_List_A activity;
    QaLoadMoreClickListener(A1007Analyst_QA_List_A activity)
	{
		this.activity = activity;
	}
    
    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
    	if(position==activity.qaItems.size()){
			activity.loadQaPage(String.valueOf(activity.page));
		}
		
	}
}
