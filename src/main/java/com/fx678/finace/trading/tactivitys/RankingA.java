/*
 * Activity showing the simulated-trading ranking list, with pull-to-refresh and a date button.
 * onCreate sets up the views, stores today's date as the picker's start and triggers the first
 * load. loadRanking switches the spinner on and requests the ranking with the server time and its
 * signed key, passing the answer to RankingCallback. The callback, handler, adapter and date
 * listener each receive this activity.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.RestModel.Ranking;
import com.fx678.finace.home.ui.BaseActivity;

import java.util.Calendar;
import java.util.List;

/**
 * 模拟交易排行榜
 */
public class RankingA extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	LayoutInflater inflater;
	int[] iconIds = { R.drawable.trading_rank1, R.drawable.trading_rank2, R.drawable.trading_rank3 };
	List<Ranking> rankings;
	SwipeRefreshLayout refreshLayout;
	int startYear;
	int startMonth;
	int startDay;
	/**
	 * Starts empty; each pull-to-refresh reloads with it.
	 */
	String keyword = "";
	Button topButton;
	private RankingAdapter adapter;
	private final Handler handler = new RankingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ranking_a);
		inflater = LayoutInflater.from(this);
		Calendar today = Calendar.getInstance();
		startYear = today.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (January is 0), the form DatePickerDialog takes and
		// formatDate corrects for.
		startMonth = today.get(Calendar.MONTH);
		startDay = today.get(Calendar.DAY_OF_MONTH);
		topButton = (Button) findViewById(R.id.btn_ranking_date);
		topButton.setOnClickListener(this);
		findViewById(R.id.ranking_back).setOnClickListener(this);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.ranking_refresh);
		refreshLayout.setOnRefreshListener(this);
		adapter = new RankingAdapter(this);
		((ListView) findViewById(R.id.ranking_list)).setAdapter(adapter);
		loadRanking(keyword);
	}

	@Override
	public void onClick(View v) {
		// The only other view given this listener is the back view, so any other click finishes
		// the activity.
		if (v.getId() == R.id.btn_ranking_date) {
			new DatePickerDialog(this, new RankingDateListener(this), startYear, startMonth, startDay).show();
		} else {
			finish();
		}
	}

	@Override
	public void onRefresh() {
		loadRanking(keyword);
	}

	void loadRanking(String date) {
		refreshLayout.setRefreshing(true);
		// One server time reading is both sent and signed, so the two values match.
		String time = TimeKeyUtils.getServerTime(this);
		ApiClient.getService().listRanking("YOUR_API_KEY", time, TimeKeyUtils.signKey(time), new RankingCallback(this));
	}

	/**
	 * Builds year-MM-dd from a zero-based month, adding one and zero-padding month and day. Month
	 * 8 with day 5 gives "-09-05", and month 9 with day 12 gives "-10-12".
	 */
	String formatDate(int year, int month, int day) {
		String date = "";
		if (month < 9) {
			date += year + "-" + "0" + (month + 1);
		} else {
			date += year + "-" + (month + 1);
		}
		if (day < 10) {
			date += "-" + "0" + day;
		} else {
			date += "-" + day;
		}
		return date;
	}

	void showError(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	void sendMessage(int what) {
		handler.sendEmptyMessage(what);
	}

	void refreshList() {
		// Redraws the list from whatever the adapter currently holds.
		adapter.notifyDataSetChanged();
	}
}
