/*
 * Lists the online analysts. onCreate sets up the ListView with an AnalystListAdapter and a click
 * listener, then sends one signed list request whose result goes to an AnalystListCallback. Each
 * of these helpers is built with this activity, and the fields are package-private so code in the
 * same package can reach them.
 */
package com.fx678.finace.a1007.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.a1007.analyst.AnalystList;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;

import java.util.List;

/**
 * 在线分析师列表
 */
public class A1007AnalystListA extends BaseActivity {

	List<AnalystList.Analyst> analysts;
	AnalystListAdapter adapter;
	LayoutInflater inflater;
	Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a1007_analyst_list_a);
		inflater = LayoutInflater.from(this);

		ListView listView = (ListView) findViewById(R.id.analyst_list);
		adapter = new AnalystListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AnalystListClickListener(this));

		String time = TimeKeyUtils.getServerTime(this);
		// Only the time is signed here, unlike the page requests, which put the page number in
		// front of the time.
		ApiClient.getService().getAnalystList("YOUR_API_KEY", time, TimeKeyUtils.signKey(time), new AnalystListCallback(this));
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
