/*
 * Builds the Q&A landing screen with two lists, fed by separate requests that start together in
 * onCreate. The online analyst list is handled by QaListCallback, and page 1 of all answers is
 * handled by QaPageCallback; the two responses can arrive in either order. Adapters, listeners and
 * callbacks are all built with this activity and reach its package-private fields. Two buttons
 * open the full analyst list and the full Q&A list.
 */
package com.fx678.finace.a1007.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.a1007.analyst.AnalystList;
import com.fx678.finace.a1007.analyst.AnalystQaList;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;

import java.util.List;

/**
 * 分析师问吧: 在线分析师(最多5位)与问答列表
 */
public class A1007Analyst_QA_A extends BaseActivity {

	List<AnalystList.Analyst> analysts;
	List<AnalystQaList.QaItem> qaItems;
	List<AnalystQaList.QaItem> pageItems;
	/**
	 * Page counter starting at 1; loadQaPage takes it as text, so callers convert it with
	 * String.valueOf.
	 */
	int page = 1;
	LayoutInflater inflater;
	Bundle bundle;
	AnalystQaPreviewAdapter analystAdapter;
	AnalystQaAdapter qaAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a1007_analyst_qa_a);
		inflater = LayoutInflater.from(this);

		ListView analystList = (ListView) findViewById(R.id.analyst_preview_list);
		analystAdapter = new AnalystQaPreviewAdapter(this);
		analystList.setAdapter(analystAdapter);
		analystList.setOnItemClickListener(new QaListClickListener(this));

		ListView qaList = (ListView) findViewById(R.id.analyst_qa_list);
		// The footer is added before setAdapter, as older ListView versions require, and it takes
		// the position just after the last answer.
		qaList.addFooterView(inflater.inflate(R.layout.a1007_list_footer, qaList, false));
		qaAdapter = new AnalystQaAdapter(this);
		qaList.setAdapter(qaAdapter);
		qaList.setOnItemClickListener(new QaItemClickListener(this));

		findViewById(R.id.analyst_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(A1007Analyst_QA_A.this, A1007AnalystListA.class));
			}
		});
		findViewById(R.id.qa_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(A1007Analyst_QA_A.this, A1007Analyst_QA_List_A.class));
			}
		});

		String time = TimeKeyUtils.getServerTime(this);
		ApiClient.getService().getAnalystList("YOUR_API_KEY", time, TimeKeyUtils.signKey(time), new QaListCallback(this));
		loadQaPage(String.valueOf(page));
	}

	void loadQaPage(String page) {
		String time = TimeKeyUtils.getServerTime(this);
		// The signature covers the page, then the time: page "2" gives "2" followed by the time
		// string.
		ApiClient.getService().getAnalyst_QA("YOUR_API_KEY", page, time, TimeKeyUtils.signKey(page + time), new QaPageCallback(this));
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
