/*
 * Lists subscribable feeds with pull-to-refresh and keeps the user's subscriptions in shared
 * preferences. onViewCreated opens the preferences and starts the first load, and RssListCallback
 * passes the result to handleRssList. handleRssList stores the list and recomputes each entry's
 * orderType from the saved ids. A subscribe tap reaches orderRss through the handler; orderRss
 * saves the id, reports it to the server and posts a refresh.
 */
package com.fx678.finace.hqnews.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.common.network.RestModel;
import com.fx678.finace.m1010.data.RssList;
import com.fx678.finace.news.ui.RssDetailA;

import java.util.List;

public class RssFragment extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener {

	private View rootView;
	private SwipeRefreshLayout refreshLayout;
	private ListView listView;

	private SharedPreferences prefs;

	private ActionCallback host;
	RssAdapter adapter;
	List<RssList> rssList;

	/**
	 * Bound to the thread that constructs the fragment, so orderRss and refreshOrderState run
	 * there.
	 */
	final Handler handler = new RssHandler(this);

	public void orderRss(RssList rss) {
		if (adapter != null && rssList != null) {
			// The saved string holds "oid|pid," entries, newest first. With "1|5," saved, feed oid
			// 2 pid 7 becomes "2|7,1|5,".
			String orderedIds = prefs.getString("order_rss_id", "");
			String toappend = rss.oid + "|" + rss.pid;
			// Comma framing matches whole entries only: ",11|5," does not contain ",1|5,". A feed
			// already saved is skipped with no server call and no toast.
			if (!("," + orderedIds).contains("," + toappend + ",")) {
				orderedIds = toappend + "," + orderedIds;
				prefs.edit().putString("order_rss_id", orderedIds).commit();
				// Tag "1" is sent for a subscribe; it is signed together with the id and the
				// server time.
				submitOrder(rss.pid, "1");
				handler.sendEmptyMessage(932);
				Toast.makeText(getActivity(), "订阅成功！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void submitOrder(String id, String tag) {
		String time = TimeKeyUtils.getServerTime(getActivity());
		String key = TimeKeyUtils.signKey(id + tag + time);
		ApiClient.getService().recordOrder("YOUR_API_KEY", id, tag,
				time, key, new OrderCallback(this));
	}

	/**
	 * Sets each orderType to 1 if its "oid|pid," is a whole saved entry, else 0, then redraws.
	 * With "2|7,1|5," saved, oid 1 pid 5 gets 1 and oid 1 pid 57 gets 0.
	 */
	synchronized public void refreshOrderState() {
		String entry;
		if (adapter != null && rssList != null && rssList.size() > 0) {
			String tar = prefs.getString("order_rss_id", "");
			for (int j = 0; j < rssList.size(); j++) {
				entry = rssList.get(j).oid + "|" + rssList.get(j).pid + ",";
				if (("," + tar).contains("," + entry)) {
					rssList.get(j).orderType = 1;
				} else {
					rssList.get(j).orderType = 0;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A failed cast is swallowed and leaves host null, which onLoadFailed checks for.
		try {
			host = (ActionCallback) activity;
		} catch (Exception e) {
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is inflated and initViews runs only the first time; later calls return the same
		// rootView.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.m1010_news_rss_fragment,
					container, false);
			initViews(rootView);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Opened before the first load because handleRssList calls refreshOrderState, which reads
		// prefs.
		prefs = getActivity().getSharedPreferences("prefs_rss_order",
				Context.MODE_MULTI_PROCESS);
		onRefresh();
	}

	private void startLoading() {
		host.showProgress();
	}

	/**
	 * Called on success as well as failure. It hides the progress and stops the refresh spinner.
	 */
	void onLoadFailed(String msg) {
		if (host != null && refreshLayout != null) {
			host.hideProgress();
			refreshLayout.setRefreshing(false);
		}
	}

	private void loadRssList() {
		startLoading();
		String timeStr = TimeKeyUtils.getServerTime(getActivity());
		String key = TimeKeyUtils.signKey(timeStr);
		ApiClient.getService().listMagzine("YOUR_API_KEY", timeStr, key, new RssListCallback(this));
	}

	void handleRssList(RestModel.RestList<RssList> data) {
		// Any code other than "0" is a failure and leaves rssList as it was.
		if (!data.code.equals("0")) {
			onLoadFailed("");
		} else {
			// Fewer than 30 entries picks the no-more text, and 30 or more the success text. A
			// detached fragment skips the call, so getResources is not reached.
			if (data.list.size() < 30) {
				if (isAdded()) {
					onLoadFailed(getResources().getString(R.string.load_no_more));
				}
			} else if (isAdded()) {
				onLoadFailed(getResources().getString(R.string.load_success));
			}
			// A non-empty list is appended to, and a null or empty one is replaced. Because
			// onRefresh clears the list first, a refresh holds only the new response.
			if (rssList != null && rssList.size() > 0) {
				rssList.addAll(data.list);
			} else {
				rssList = data.list;
			}
			refreshOrderState();
			// refreshOrderState redraws only for a non-empty list, so this call also covers an
			// empty response.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-applies saved subscriptions to the rows on every resume.
		handler.sendEmptyMessage(932);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		listView = null;
		refreshLayout = null;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void initViews(View view) {
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeColors(getResources().getColor(
				R.color.m1010_blue));
		adapter = new RssAdapter(this);
		listView = (ListView) view.findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RssItemClickListener(this));
	}

	final void openDetail(RssList rll) {

		Intent it = new Intent(getActivity(),RssDetailA.class);
		// putExtra needs RssList to be Serializable or Parcelable.
		it.putExtra("rss_news", rll);
		startActivity(it);
	}

	@Override
	public void onRefresh() {
		// Clearing in place keeps the same list object that the adapter reads, and the rows empty
		// before the reload.
		if (rssList != null) {
			rssList.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		loadRssList();
	}

}
