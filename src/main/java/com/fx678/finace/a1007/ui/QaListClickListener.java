/*
 * Opens the analyst detail screen from the Q&A screen's analyst list. It packs the tapped
 * analyst's id, name, picture, day count, total count and description into a Bundle. It does
 * nothing while the list is null or when the id is empty or null.
 */
package com.fx678.finace.a1007.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.common.launcher.Navigator;

class QaListClickListener implements AdapterView.OnItemClickListener
{
	final A1007Analyst_QA_A activity;
	
	QaListClickListener(A1007Analyst_QA_A activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) 
	{
		if(activity.analysts!=null)
		{
			// position indexes the activity's analysts list directly; with the preview adapter
			// showing at most five rows, it stays between 0 and 4.
			String analystId = activity.analysts.get(position).getExpertId();
			String analystName = activity.analysts.get(position).getName();
			String analystPicture = activity.analysts.get(position).getPicture();
			String analystDayCount = activity.analysts.get(position).getDayCount();
			String analystAllCount = activity.analysts.get(position).getAllCount();
			String analystDescrip = activity.analysts.get(position).getDescrip();
			
			// An empty or null id produces no navigation at all.
			if(!"".equals(analystId) && analystId!=null)
			{
				// The bundle is kept on the activity and rebuilt on every tap that navigates.
				activity.bundle = new Bundle();
				activity.bundle.putString("analystId", analystId);
				activity.bundle.putString("analystName", analystName);
				activity.bundle.putString("analystPicture", analystPicture);
				activity.bundle.putString("analystDayCount", analystDayCount);
				activity.bundle.putString("analystAllCount", analystAllCount);
				activity.bundle.putString("analystDescrip", analystDescrip);
				Navigator.startActivityWithExtras(activity, activity.bundle,
                        A1007AnalystA.class);
			}
			
		}
	}
}
