/*
 * Binds question-and-answer entries from the activity's qaItems list to rows. Each row shows the
 * asking user's name, the quoted question and its time, the answering expert's name, the answer,
 * the answer time and the expert's circle-cropped avatar. The list is read live from the activity,
 * and QaPageCallback fills or extends it before calling notifyDataSetChanged on this adapter.
 * Counts and rows therefore follow the latest merged list.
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

class AnalystQaAdapter extends BaseAdapter
{
	final A1007Analyst_QA_A activity;
	
	AnalystQaAdapter(A1007Analyst_QA_A activity)
	{
		this.activity = activity;
	}
	@Override
	public int getCount()
	{
		// While qaItems is still null, before the first page arrives, the list shows no rows.
		return activity.qaItems == null ? 0 : activity.qaItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.qaItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (activity.qaItems != null)
		{
			if (null == convertView)
			{
				// A row is inflated only when none is offered for recycling. A reused row carries
				// old text, so all seven views are filled again below.
				convertView = activity.inflater.inflate(R.layout.a1007_analyst_qa_page_item, null);
			}
			TextView tv_USER_NAME = (TextView) convertView.findViewById(R.id.tv_USER_NAME) ;
			TextView tv_ASKING_TEXT = (TextView) convertView.findViewById(R.id.tv_ASKING_TEXT) ;
			TextView tv_ASKING_TIME = (TextView) convertView.findViewById(R.id.tv_ASKING_TIME) ;
			TextView tv_ANALYST_REPLY_NAME = (TextView)convertView.findViewById(R.id.tv_ANALYST_REPLY_NAME);
			TextView tv_REPLY_TEXT = (TextView)convertView.findViewById(R.id.tv_REPLY_TEXT);
			ImageView analyst_REPLY_Avator = (ImageView)convertView.findViewById(R.id.analyst_REPLY_Avator);
			TextView tv_REPLY_TIME = (TextView)convertView.findViewById(R.id.tv_REPLY_TIME);
			
			tv_USER_NAME.setText(activity.qaItems.get(position).getUserName()); // 用户名称
			// The question is wrapped in curly quotation marks; for example, a question of abc
			// displays as “abc”.
			tv_ASKING_TEXT.setText("“"+activity.qaItems.get(position).getQuestion()+"”"); // 问题
			tv_ASKING_TIME.setText(activity.qaItems.get(position).getAskingTime());
			tv_ANALYST_REPLY_NAME.setText(activity.qaItems.get(position).getAnswerExpert());
			tv_REPLY_TEXT.setText(activity.qaItems.get(position).getAnswer());
			tv_REPLY_TIME.setText(activity.qaItems.get(position).getAnswerTime());
			
			// The expert's picture goes through the circle-crop transform, with the default avatar
			// shown as a placeholder while it loads.
			Glide.with(activity).load(activity.qaItems.get(position).getExpertPicture()).placeholder(R.drawable.default_avatar)
			.transform(new CircleCropTransform(activity)).into(analyst_REPLY_Avator);
			
		}
		return convertView;
	}

}
