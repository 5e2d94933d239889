/*
 * Shows the stock news flash feed, with pull-to-refresh for the newest page and a tap on the
 * footer for older items. Every load goes through loadNews, which bumps loadSeq so that only the
 * latest request's callback may touch state; a refresh therefore supersedes a pending load-more.
 * The loading flag blocks repeated footer taps, and the footer text reports loading, done or
 * failure.
 */
package com.fx678.finace.a1024.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a1024.data.A1024NewsResponse;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 美股秒播: 下拉刷新取最新, 点击底部加载更早的快讯
 */
public class A1024MarketNewspaperFA extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	List<A1024NewsResponse.NewsFlash> newsItems = new ArrayList<A1024NewsResponse.NewsFlash>();
	SwipeRefreshLayout refreshLayout;
	TextView footerText;
	BaseAdapter adapter;
	/**
	 * Incremented for each request; a callback whose captured seq no longer matches is dropped
	 * entirely, leaving loading and the spinner to the newer call.
	 */
	int loadSeq;
	boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a1024_market_newspaper);
		final LayoutInflater inflater = LayoutInflater.from(this);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.a1024_refresh);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_bg_red));

		ListView listView = (ListView) findViewById(R.id.a1024_list);
		View footer = inflater.inflate(R.layout.list_foot_loadingpanal, listView, false);
		footer.findViewById(R.id.pb_loadingFoot).setVisibility(View.GONE);
		footerText = (TextView) footer.findViewById(R.id.tv_foot_txt);
		listView.addFooterView(footer);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return newsItems.size();
			}

			@Override
			public Object getItem(int position) {
				return newsItems.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.a1024_news_item, parent, false);
				}
				A1024NewsResponse.NewsFlash news = newsItems.get(position);
				((TextView) convertView.findViewById(R.id.a1024_item_title)).setText(news.title);
				((TextView) convertView.findViewById(R.id.a1024_item_time)).setText(news.publish);
				((TextView) convertView.findViewById(R.id.a1024_item_content)).setText(news.content);
				return convertView;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The footer sits right after the items, so its position equals newsItems.size();
				// with 10 items the footer is position 10. An empty list cannot page.
				if (!loading && position == newsItems.size() && newsItems.size() > 0) {// 点击底部加载更多
					A1024NewsResponse.NewsFlash last = newsItems.get(newsItems.size() - 1);
					// The id and publish time of the last shown item act as the cursor for the
					// older page.
					loadNews(last.id, last.publish, "1");
				}
			}
		});

		// Initial load: id "0", an empty publish and more "0" ask for the newest page and replace
		// the list.
		loadNews("0", "", "0");
	}

	@Override
	public void onRefresh() {
		// Runs even while a load-more is pending; the new seq makes that older response be
		// ignored.
		loadNews("0", "", "0");
	}

	/**
	 * more为"0"取最新一页并替换列表, 为"1"取id之后的一页并追加
	 */
	void loadNews(final String id, String publish, final String more) {
		footerText.setText(R.string.loading_more);
		final int seq = ++loadSeq;
		loading = true;
		String time = TimeKeyUtils.getServerTime(this);
		// The signature is id, publish, more and time joined without separators, so the first load
		// signs "00" followed by the time.
		ApiClient.getService().getA1024News("YOUR_API_KEY", id, publish, more, time,
				TimeKeyUtils.signKey(id + publish + more + time), new Callback<A1024NewsResponse>() {
					@Override
					public void success(A1024NewsResponse response, Response r) {
						if (seq != loadSeq) {
							return;
						}
						loading = false;
						refreshLayout.setRefreshing(false);
						// Only a code of "0" with a list counts as success; any other reply still
						// ends loading and marks the footer done without changing the list.
						if (response != null && "0".equals(response.code) && response.list != null) {
							if ("0".equals(more)) {
								newsItems.clear();
							}
							newsItems.addAll(response.list);
							adapter.notifyDataSetChanged();
						}
						footerText.setText(R.string.footer_lasted);
					}

					@Override
					public void failure(RetrofitError error) {
						if (seq != loadSeq) {
							return;
						}
						loading = false;
						refreshLayout.setRefreshing(false);
						// A failure keeps the current items and switches the footer to its failure
						// text; because loading is cleared, a new tap can retry.
						footerText.setText(R.string.footer_recovor);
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
