/*
 * Shows all answers page by page. onCreate wires a footer with text and a progress view, a
 * QaListAdapter and a QaLoadMoreClickListener, then requests page 1. Every page request goes
 * through loadQaPage, which shows the footer progress and hands the response to
 * QaLoadMoreCallback.
 */
package com.fx678.finace.a1007.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a1007.analyst.AnalystQaList;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;

import java.util.List;

/**
 * 全部问答, 点击底部加载下一页
 */
public class A1007Analyst_QA_List_A extends BaseActivity {

	List<AnalystQaList.QaItem> qaItems;
	List<AnalystQaList.QaItem> pageItems;
	/**
	 * Current page number, starting at 1 for the first request from onCreate.
	 */
	int page = 1;
	LayoutInflater inflater;
	QaListAdapter adapter;
	TextView footerText;
	View footerProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a1007_analyst_qa_list_a);
		inflater = LayoutInflater.from(this);

		ListView listView = (ListView) findViewById(R.id.analyst_qa_list);
		View footer = inflater.inflate(R.layout.a1007_list_footer, listView, false);
		// The footer views are looked up before the first loadQaPage, which uses footerProgress at
		// once; moving the load earlier would throw NullPointerException.
		footerText = (TextView) footer.findViewById(R.id.a1007_footer_text);
		footerProgress = footer.findViewById(R.id.a1007_footer_progress);
		listView.addFooterView(footer);
		adapter = new QaListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new QaLoadMoreClickListener(this));

		loadQaPage(String.valueOf(page));
	}

	void loadQaPage(String page) {
		footerProgress.setVisibility(View.VISIBLE);
		String time = TimeKeyUtils.getServerTime(this);
		ApiClient.getService().getAnalyst_QA("YOUR_API_KEY", page, time, TimeKeyUtils.signKey(page + time), new QaLoadMoreCallback(this));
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
