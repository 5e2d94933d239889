/*
 * Shows a short preview of analysts from the activity's analysts list, with at most five rows,
 * each giving a name and a circle-cropped avatar. It shares its activity with the Q&A adapters but
 * reads the analysts field, which QaListCallback fills from the server response.
 */
package com.fx678.finace.a1007.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fx678.finace.R;
import com.fx678.finace.a1007.glide.CircleCropTransform;

class AnalystQaPreviewAdapter extends BaseAdapter
{
	final A1007Analyst_QA_A activity;
	
	AnalystQaPreviewAdapter(A1007Analyst_QA_A activity)
	{
		this.activity = activity;
	}
	@Override
	public int getCount()
	{
		// The row count is capped at five: a list of 3 gives 3 rows and a list of 12 gives 5, so
		// positions past the fifth analyst are never requested.
		if(activity.analysts!=null && activity.analysts.size()!=0){
			return activity.analysts.size()<5 ? activity.analysts.size() : 5;
		}
		else{
			return 0;
		}
		
	}

	@Override
	public Object getItem(int position)
	{
		return activity.analysts.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (activity.analysts != null)
		{
			if (null == convertView)
			{
				// A row is inflated only when the ListView has none to recycle.
				convertView = activity.inflater.inflate(R.layout.a1007_analyst_qalist_preview_item, null);
			}
			TextView tv_ANALYST_NAME = (TextView) convertView.findViewById(R.id.tv_ANALYST_NAME) ;
			ImageView img_ANALYST_PICTURE = (ImageView) convertView.findViewById(R.id.img_ANALYST_PICTURE) ;
			
			tv_ANALYST_NAME.setText(activity.analysts.get(position).getName()); // 姓名
			
			// The default avatar stays in place until the analyst's picture has loaded.
			Glide.with(activity).load(activity.analysts.get(position).getPicture()).placeholder(R.drawable.default_avatar)
			.transform(new CircleCropTransform(activity)).into(img_ANALYST_PICTURE);
		}
		return convertView;
	}

}
