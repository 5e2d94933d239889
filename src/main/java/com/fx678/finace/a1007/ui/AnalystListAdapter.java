/*
 * Adapts the analyst list held in the activity's analysts field to list rows, showing each
 * analyst's name, total count and a circle-cropped avatar loaded with Glide. The adapter reads the
 * activity's list on every call and keeps no copy. Rows therefore refresh only after the callback
 * that replaces that list calls notifyDataSetChanged.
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

class AnalystListAdapter extends BaseAdapter
{
	final A1007AnalystListA activity;
	
	AnalystListAdapter(A1007AnalystListA activity)
	{
		this.activity = activity;
	}
	@Override
	public int getCount()
	{
		// A null list, as before the first response arrives, counts as zero rows.
		return activity.analysts == null ? 0 : activity.analysts.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.analysts.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row position doubles as its id, so an id names a slot rather than a particular
		// analyst once the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (activity.analysts != null)
		{
			// A new row is inflated only when the ListView offers no recycled view. A recycled row
			// still holds the previous analyst's values, so every view below is set again.
			if (null == convertView)
			{
				convertView = activity.inflater.inflate(R.layout.a1007_analystlist_item, null);
			}
			TextView tv_ANALYST_NAME = (TextView) convertView.findViewById(R.id.tv_ANALYST_NAME) ;
			ImageView img_ANALYST_PICTURE = (ImageView) convertView.findViewById(R.id.img_ANALYST_PICTURE) ;
			TextView tv_ANALYST_ALLCOUNT = (TextView)convertView.findViewById(R.id.tv_ANALYST_ALLCOUNT);
			
			tv_ANALYST_NAME.setText(activity.analysts.get(position).getName()); // 姓名
			tv_ANALYST_ALLCOUNT.setText(activity.analysts.get(position).getAllCount());
			
			// Glide.with(activity) ties the request to the activity's lifecycle, and loading into
			// the same ImageView replaces any request left from the row's earlier use.
			Glide.with(activity).load(activity.analysts.get(position).getPicture()).placeholder(R.drawable.default_avatar)
			.transform(new CircleCropTransform(activity)).into(img_ANALYST_PICTURE);
		}
		return convertView;
	}

}
