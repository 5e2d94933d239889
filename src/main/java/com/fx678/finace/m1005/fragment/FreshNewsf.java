/*
 * Shows a pull-to-refresh list of short news items, loaded page by page from the API and extended
 * live by pushed items. doTask requests a page, and NewsCallback either replaces newsItems (when
 * lastId is "0") or appends to it. UDP_BR inserts pushed items at the top, and NewsAdapter reads
 * newsItems on every draw. Read state is kept as a comma-joined id string in shared preferences:
 * markRead adds to it and markReadItems copies it onto the items. Most UI updates go through
 * FreshNewsHandler, and doTask needs the footer views that onCreateView creates.
 */
package com.fx678.finace.m1005.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.AdParser;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.m1005.model.FreshNew;
import com.fx678.finace.m1006.data.CountryDictionary;
import com.fx678.finace.news.ui.NewsDetailViewFA;
import com.fx678.finace.account.store.UserSession;

import java.util.ArrayList;
import java.util.List;

public class FreshNewsf extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener {

	/**
	 * UI
	 */
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	/**
	 * Shared by the adapter, the click listener, the news callback and the push receiver. A
	 * first-page load replaces it with a new list, so users must read the field each time rather
	 * than keep the old reference.
	 */
	List<FreshNew> newsItems;
	LayoutInflater inflater;
	CountryDictionary countryDictionary;
	private TextView titleBar;
	/**
	 * 下方fm部件
	 */
	TextView footerText;
	ProgressBar progressBar;
	NewsAdapter adapter;
	private SharedPreferences spf;

	
	/**
	 * Id passed to the next page request. "0" asks for the newest page and makes the callback
	 * replace the list; any other value is the id of the last loaded item, and that result is
	 * appended.
	 */
	String lastId = "0";
	private int fixval = 47;

	/**
	 * Title colour for items whose read flag is 1.
	 */
	int highlightColor;
	/**
	 * Server time of the last accepted pull-to-refresh; onRefresh uses it to ignore repeats that
	 * come less than 10 apart.
	 */
	long last_Rush;
	private BroadcastReceiver udpReceiver;
	// 新快讯提示音, 未设置时用系统通知音
	Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

	/**
	 * Created in the field initializer, so it binds to the looper of the thread that builds the
	 * fragment.
	 */
	Handler handler = new FreshNewsHandler(this);

	/**
	 * Opens the detail screen for one item by passing one-element lists, with position "0"
	 * pointing at their only entry and a fixed column tag. The zero transition animations make the
	 * switch instant.
	 */
	public void openNewsDetail(String newsId, String title, String time, String image) {
		final ArrayList<String> kid = new ArrayList<String>();
		kid.add(newsId);
		final ArrayList<String> ktitle = new ArrayList<String>();
		ktitle.add(title);
		final ArrayList<String> ktime = new ArrayList<String>();
		ktime.add(time);
		final ArrayList<String> kimg = new ArrayList<String>();
		kimg.add(image);

		final ArrayList<String> klist = new ArrayList<String>();
		klist.add("NEWS_KUAI_XUN");
		Intent intent = new Intent(getActivity(), NewsDetailViewFA.class);//直接跳转新闻界面
		intent.putStringArrayListExtra(
				"newsData_ids", kid);
		intent.putStringArrayListExtra(
				"newsData_titles", ktitle);
		intent.putStringArrayListExtra(
				"newsData_times", ktime);
		intent.putStringArrayListExtra(
				"newsData_images", kimg);
		intent.putStringArrayListExtra(
				"newsData_columns", klist);
		intent.putExtra("news_position", "0");
		intent.putExtra("oid", "1");
		startActivity(intent);
		getActivity().overridePendingTransition(0, 0);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {

			// Registered here and removed in onDestroy; the receiver holds this fragment so that
			// pushes land in its list.
			udpReceiver = new UDP_BR(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.fx678.finace.broadcastreceiver.liveudp");
			getActivity().registerReceiver(udpReceiver, filter, "com.fx678.finace.permission.LIVE_UDP", null);// 只收持有本应用签名权限者发出的广播

		} catch (ClassCastException e) {


		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	@Override
	public void onDetach() {

		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-applies the stored read ids each time the fragment comes back, so an item opened in
		// the detail screen now shows as read.
		handler.sendEmptyMessage(932);

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	/**
	 * Sets the read flag to 1 for each item whose id is in the stored string, then redraws; flags
	 * are never cleared here. Does nothing when the adapter is missing or the list is empty.
	 */
	public synchronized void markReadItems() {
		if (adapter != null) {
			if (newsItems != null && newsItems.size() > 0) {
				String haveReadIds = spf.getString("read_news_id", "");
				for (int i = 0; i < newsItems.size(); i++) {
					String title = newsItems.get(i).getNewsId();
					if (title != null) {
						if (isIdRead(haveReadIds, title)) {
							newsItems.get(i).setReadFlag(1);
						}
					}
				}
				adapter.notifyDataSetChanged();
			}

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		highlightColor = getResources().getColor(R.color.common_search_clear);
		// An empty stored value keeps the default notification sound.
		String uriString = UserSession.getLiveNotifySounds(getActivity());
		if (!"".equals(uriString)) {
			soundUri = Uri.parse(uriString);
		}
		countryDictionary = new CountryDictionary();
		newsItems = new ArrayList<FreshNew>();
		View view = inflater.inflate(R.layout.newsdelegate_head_two, container,
				false);
		this.inflater = LayoutInflater.from(getActivity());

		titleBar = (TextView) view.findViewById(R.id.title_text_view);// 标题

		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.newsdelegatepullheadtwo_refresh);

		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_bg_red));
		refreshLayout.setEnabled(true);

		// Must come before doTask, which shows the footer spinner created here.
		initListView(view);
		// Starts the refresh throttle at load time, so a pull right after opening is ignored.
		last_Rush = Long.parseLong(TimeKeyUtils.getServerTime(getActivity()));
		doTask(lastId);// 初始化获取新闻数据

		spf = getActivity().getSharedPreferences("prefs_read_news",
				Context.MODE_MULTI_PROCESS);
		// 滚动到列表最顶部按钮
		getActivity().findViewById(R.id.news_appbar_scaleup).setOnClickListener(new ScrollToTopListener(this));

		return view;
	}

	private void initListView(View v) {
		listView = (ListView) v.findViewById(R.id.all_news_list);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View indexBar = inflater.inflate(R.layout.list_foot_loadingpanal,null, false);
		footerText = (TextView) indexBar.findViewById(R.id.tv_foot_txt);
		progressBar = (ProgressBar) indexBar.findViewById(R.id.pb_loadingFoot);
		progressBar.setVisibility(View.GONE);
		// The footer is added before setAdapter, so it becomes the row after the last item, at
		// position newsItems.size(); ItemClickListener treats a tap there as load more.
		listView.addFooterView(indexBar);
		adapter = new NewsAdapter(this, getActivity()); // 再设置adapter
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));

	}

	// Refresh
	public synchronized void finishRefresh() {
		// Called by the news callback after a first-page load. The refresh spinner is stopped
		// whether or not anything was loaded.
		if (newsItems != null) {
			if (adapter != null) {
				markReadItems();
				adapter.notifyDataSetChanged(); // adapter刷新数据
			}
		}
		refreshLayout.setRefreshing(false);
	}

	public synchronized void refreshList() {
		if (adapter != null) {
			adapter.notifyDataSetChanged(); // adapter刷新数据
		}
	}

	@Override
	public void onRefresh() {
		if (NetworkUtil.isConnected(getActivity())) {
			// Throttle: with last_Rush at 100 and a server time of 105, the gap of 5 is below 10,
			// so only the spinner stops; at 110 the list reloads from the first page.
			if ((Long.parseLong(TimeKeyUtils.getServerTime(getActivity())) - last_Rush) < 10) {
				refreshLayout.setRefreshing(false);
			} else {
				last_Rush = Long.parseLong(TimeKeyUtils.getServerTime(getActivity()));
				lastId = "0";
				doTask(lastId);
			}
		} else {
			handler.sendEmptyMessage(899);
		}

	}

	/**
	 * Appends the id with a leading comma, giving a string such as ",12,15"; a known id is not
	 * stored twice, and commit() writes synchronously. The item's own flag is set later, by
	 * markReadItems on resume.
	 */
	public void markRead(String title) {
		if (title != null) {
			if (newsItems != null) {
				String haveReadIds = spf.getString("read_news_id", "");
				if (!isIdRead(haveReadIds, title)) {
					haveReadIds += "," + title;
					spf.edit().putString("read_news_id", haveReadIds).commit();
				}
			}
		}

	}

	/**
	 * Wraps both sides in commas so that only whole ids match. Stored ",12" becomes ",,12,", which
	 * contains ",12," but not ",1,", so id 1 is not taken as read.
	 */
	private static boolean isIdRead(String haveReadIds, String id) {
		return ("," + haveReadIds + ",").contains("," + id + ",");
	}

	@SuppressLint("NewApi")
	final synchronized void doTask(String lastId) {
		if (NetworkUtil.isConnected(getActivity())) {
			footerText.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			MyApplication.logger.log("doTask");
			String time = TimeKeyUtils.getServerTime(getActivity());
			String param = lastId + time;
			String key = TimeKeyUtils.signKey(param);
			ApiClient.getService().freshNews("YOUR_API_KEY", lastId, time, key,
					new NewsCallback(this, lastId));
		} else {
			handler.sendEmptyMessage(899);
		}

	}

	/**
	 * Fills the impact labels from the analysis field. "||" alone becomes the minor-impact label.
	 * Any other value is split on "|" with limit -1, so trailing empty parts are kept: "a|b|"
	 * gives "a", "b" and "" for the three fields. A null or empty analysis leaves the item
	 * untouched.
	 */
	public synchronized void applyImpactLabels() {
		if (newsItems != null) {
			for (int i = 0; i < newsItems.size(); i++) {
				FreshNew na = newsItems.get(i);
				if (na.getNewsAnalysis() != null) {
					if (!"".equals(na.getNewsAnalysis())) {
						if ("||".equals(na.getNewsAnalysis())) {
							na.setImpactJiaoxiao("影响较小");
						} else {
							String[] jie = na.getNewsAnalysis().split("\\|", -1);
							na.setImpactDuo(jie[0]);
							na.setImpactKong(jie[1]);
							na.setImpactZhong(jie[2]);
							na.setImpactJiaoxiao("");
						}
					}
				}
			}
		}

	}

	@Override
	public void onDestroy() {
		// Unregisters the receiver from onAttach and clears the field so that it cannot be
		// unregistered twice.
		if (udpReceiver != null) {
			getActivity().unregisterReceiver(udpReceiver);
			udpReceiver = null;
		}
		super.onDestroy();
	}

	/**
	 * Receives pushed items by broadcast. A payload containing both braces is parsed into one
	 * item, put at index 0 and announced with the sound-and-redraw message. Parse errors and other
	 * payloads are dropped.
	 */
	public static class UDP_BR extends BroadcastReceiver {
		final FreshNewsf fragment;

		public UDP_BR(FreshNewsf fragment) {
			super();
			this.fragment=fragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String payload = intent.getStringExtra("onUDP_push");
			MyApplication.logger.log("===提送===" + payload);
			if (payload != null && (payload.trim().indexOf("{") >= 0) && (payload.trim().indexOf("}") >= 0)) {
				FreshNew item = null;
				AdParser parser = new AdParser();
				try {
					item = parser.parseFreshNew(payload.trim());
				} catch (Exception e) {

				}
				if (item != null) {
					fragment.newsItems.add(0, item);
					fragment.handler.sendEmptyMessage(928);
				}
			}

		}
	}
}
