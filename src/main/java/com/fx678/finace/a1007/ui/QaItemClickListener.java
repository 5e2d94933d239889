/*
 * Loads the next Q&A page when the tapped row sits just past the last entry, passing the
 * activity's current page number. Taps on the entries themselves are only logged.
 */
package com.fx678.finace.a1007.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.MyApplication;

class QaItemClickListener implements AdapterView.OnItemClickListener
{
	final A1007Analyst_QA_A activity;
	
	QaItemClickListener(A1007Analyst_QA_A activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		MyApplication.logger.log("-------------------setListView-------------i:"+position+",\tpageInt:"+activity.page);
		// With 20 entries, positions 0 to 19 are entries, and a tap at position 20 requests page
		// activity.page.
		if(position==activity.qaItems.size()){
			MyApplication.logger.log("-------------------setListView-------------i==dataQAs.size():"+position+",\tpageInt:"+activity.page);
			activity.loadQaPage(String.valueOf(activity.page));
		}
	}
	
	
}
