/*
 * Shows one analyst's page. The header is filled straight from intent extras, and the answer list
 * is filled by a single signed request for page 1 of that analyst's answers. The anonymous adapter
 * reads the shared qaItems list, which only the success callback appends to before notifying the
 * adapter. No further pages are requested, and a failed request leaves the list empty and shows a
 * toast.
 */
package com.fx678.finace.a1007.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fx678.finace.R;
import com.fx678.finace.a1007.analyst.AnalystQaList;
import com.fx678.finace.a1007.analyst.AnalystSingle;
import com.fx678.finace.a1007.glide.CircleCropTransform;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 分析师主页: 头像、简介、回答数与该分析师的问答
 */
public class A1007AnalystA extends BaseActivity {

	private String analystId;
	/**
	 * Backing list of the adapter; it is created up front so that getCount returns 0 before the
	 * response arrives.
	 */
	private List<AnalystQaList.QaItem> qaItems = new ArrayList<AnalystQaList.QaItem>();
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a1007_analyst_a);
		Bundle extras = getIntent().getExtras();
		// This id is used in the request; the other extras only fill the header text and the
		// avatar.
		analystId = extras.getString("analystId");

		final LayoutInflater inflater = LayoutInflater.from(this);
		ListView listView = (ListView) findViewById(R.id.analyst_answer_list);
		View header = inflater.inflate(R.layout.a1007_analyst_header, listView, false);
		((TextView) header.findViewById(R.id.tv_ANALYST_NAME)).setText(extras.getString("analystName"));
		((TextView) header.findViewById(R.id.tv_ANALYST_DESCRIP)).setText(extras.getString("analystDescrip"));
		((TextView) header.findViewById(R.id.tv_ANALYST_DAYCOUNT)).setText(extras.getString("analystDayCount"));
		((TextView) header.findViewById(R.id.tv_ANALYST_ALLCOUNT)).setText(extras.getString("analystAllCount"));
		Glide.with(this).load(extras.getString("analystPicture")).placeholder(R.drawable.default_avatar)
				.transform(new CircleCropTransform(this)).into((ImageView) header.findViewById(R.id.img_ANALYST_PICTURE));
		// Added before setAdapter, which older ListView versions require. Passing false makes the
		// header unselectable; ListView positions shift by one, while the adapter's own positions
		// still start at the first answer.
		listView.addHeaderView(header, null, false);

		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return qaItems.size();
			}

			@Override
			public Object getItem(int position) {
				return qaItems.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					// A row is inflated only when no recycled row is offered; every field is set
					// again below, so a recycled row never shows stale text.
					convertView = inflater.inflate(R.layout.a1007_analyst_qa_page_item, parent, false);
				}
				AnalystQaList.QaItem item = qaItems.get(position);
				((TextView) convertView.findViewById(R.id.tv_USER_NAME)).setText(item.getUserName());
				((TextView) convertView.findViewById(R.id.tv_ASKING_TEXT)).setText("“" + item.getQuestion() + "”");
				((TextView) convertView.findViewById(R.id.tv_ASKING_TIME)).setText(item.getAskingTime());
				((TextView) convertView.findViewById(R.id.tv_ANALYST_REPLY_NAME)).setText(item.getAnswerExpert());
				((TextView) convertView.findViewById(R.id.tv_REPLY_TEXT)).setText(item.getAnswer());
				((TextView) convertView.findViewById(R.id.tv_REPLY_TIME)).setText(item.getAnswerTime());
				// Glide cancels any earlier load into the same ImageView, so a recycled row shows
				// this item's avatar rather than the previous one.
				Glide.with(A1007AnalystA.this).load(item.getExpertPicture()).placeholder(R.drawable.default_avatar)
						.transform(new CircleCropTransform(A1007AnalystA.this))
						.into((ImageView) convertView.findViewById(R.id.analyst_REPLY_Avator));
				return convertView;
			}
		};
		listView.setAdapter(adapter);

		String page = "1";
		String time = TimeKeyUtils.getServerTime(this);
		ApiClient.getService().getAnalyst("YOUR_API_KEY", analystId, page, time,
				TimeKeyUtils.signKey(analystId + page + time), new Callback<AnalystSingle>() {
					@Override
					public void success(AnalystSingle analystSingle, Response response) {
						// Items are appended, not replaced; since only one request is made, the
						// list ends up holding page 1 alone.
						if (analystSingle != null && analystSingle.getItems() != null) {
							qaItems.addAll(analystSingle.getItems());
							adapter.notifyDataSetChanged();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						Toast.makeText(A1007AnalystA.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
