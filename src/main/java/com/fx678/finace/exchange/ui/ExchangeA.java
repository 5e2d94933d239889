/*
 * Shows exchange companies as letter-headed sections with a touchable side index. onCreate builds
 * the views and calls requestData, which sends a signed list request. ListResponseListener feeds
 * the body to parseGroups, which refills the shared groups list in place and posts message 1 so
 * LetterListHandler rebuilds the index and refreshes the adapter. Pull-to-refresh repeats the
 * request, and tapping a company opens ExchangeDetail with that company's eid.
 */
package com.fx678.finace.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.exchange.adapter.ExchangeGroupAdapter;
import com.fx678.finace.exchange.model.ExchangeGroup;
import com.fx678.finace.exchange.model.ExchangeItem;
import com.fx678.finace.exchange.model.Utf8StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeA extends BaseActivity implements
		OnRefreshListener {

	private RequestQueue requestQueue = null;
	ListView listView;

	SwipeRefreshLayout swipeRefresh;

	/**
	 * Created once and shared with the adapter, the handler and the click listener. Parsing clears
	 * and refills this same list rather than replacing it.
	 */
	List<ExchangeGroup> groups;
	/**
	 * A scratch list reassigned for each letter during parsing and stored into that letter's
	 * group.
	 */
	List<ExchangeItem> companies;

	private String url = null;
	SortView sortView;
	private TextView letterDialog;
	ExchangeGroupAdapter adapter;

	/**
	 * These are the keys looked up in the response's data object, and their order fixes the
	 * section order: HOT first, then A to Z.
	 */
	private String[] letters = { "HOT", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };

	/**
	 * The handler belongs to the thread that constructs the activity, so the index and adapter
	 * updates it makes run there.
	 */
	Handler handler = new LetterListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_exchange_a);

		// The queue has to exist before requestData runs at the end of onCreate.
		requestQueue = Volley.newRequestQueue(this);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeColors(getResources().getColor(
				R.color.secondary));

		Navigator.bindAdButtonInActivity(getContext(),"EXCHANGE");

		// The list is created before initViews because the adapter is built around this same
		// instance.
		groups = new ArrayList<ExchangeGroup>();

		initViews();
		requestData();

	}

	private void initViews() {
		sortView = (SortView) findViewById(R.id.index_view);
		letterDialog = (TextView) findViewById(R.id.letter_dialog);
		sortView.setDialog(letterDialog);

		listView = (ListView) findViewById(R.id.group_list);
		// Touches on the index bar scroll the list through ScrollLetterListener.
		sortView.setOnTouchingLetterChangedListener(new ScrollLetterListener(
				this));
		adapter = new ExchangeGroupAdapter(getContext(), groups);
		listView.setAdapter(adapter);
		adapter.setListener(new BrandClickListener(this));

	}

	public void requestData() {
		// Each call takes a fresh time, signs a key from it and rebuilds the url, so a refresh
		// never reuses an earlier signature.
		String time = TimeKeyUtils.getServerTime(getContext());
		String key = TimeKeyUtils.signKey(time);
		url = "http://data.example/api/16/exchange/list.php?";
		url += "s=YOUR_API_KEY&time=" + time + "&key=" + key;
		// Volley delivers the result on the main thread to one of the two listeners, and both hold
		// this activity.
		Utf8StringRequest request = new Utf8StringRequest(url,new ListResponseListener(this) , new ListErrorListener(this));
		requestQueue.add(request);
	}

	public List<ExchangeGroup> parseGroups(String response) {

		// The list is cleared first, so a body that fails to parse at the top level leaves it
		// empty, and message 1 then empties the index as well.
		groups.clear();
		try {
			JSONObject topobject = new JSONObject(response);
			JSONObject object = (JSONObject) topobject.get("data");
			for (int i = 0; i < letters.length; i++) {
				try {
					// getJSONArray throws when a letter key is absent or not an array, and the
					// inner catch skips only that letter. For example, a data object with keys
					// HOT, A and C yields three sections in that order.
					JSONArray array = object.getJSONArray(letters[i]);
					ExchangeGroup group = new ExchangeGroup();
					companies = new ArrayList<ExchangeItem>();
					if (array != null && !array.equals("")) {
						// If any element lacks eid, flag, name or logo, getString throws and the
						// whole letter is dropped, including the items already read.
						for (int j = 0; j < array.length(); j++) {
							JSONObject jsonObject = array.getJSONObject(j);
							ExchangeItem item = new ExchangeItem();
							item.setEid(jsonObject.getString("eid"));
							item.setFlag(jsonObject.getString("flag"));
							item.setName(jsonObject.getString("name"));
							item.setLogo(jsonObject.getString("logo"));
							companies.add(item);
						}
					}
					// The HOT key gets a fixed heading, and LetterListHandler matches that exact
					// heading to shorten it for the index.
					if (letters[i].equals("HOT")) {
						group.setTitle("热门品牌");
					} else {
						group.setTitle(letters[i]);
					}
					group.setCompanies(companies);
					groups.add(group);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after both success and parse failure, ending the spinner that onRefresh turned on.
		swipeRefresh.setRefreshing(false);
		// The view update is posted rather than done here. The returned value is the same shared
		// list.
		handler.sendEmptyMessage(1);
		return groups;
	}

	@Override
	protected void onDestroy() {
		if (requestQueue != null) {
			// Stopping the queue halts its dispatchers, so queued requests are no longer processed
			// once the screen is torn down.
			requestQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * ExchangeDetail reads this eid extra in its onCreate to build its request.
	 */
	final void openDetail(String eid) {
		Intent intent = new Intent();
		intent.setClass(ExchangeA.this, ExchangeDetail.class);
		intent.putExtra("eid", eid);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;
		switch (item.getItemId()) {

		// The action bar's home button closes this screen; every other item goes to the base
		// class.
		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onRefresh() {
		swipeRefresh.setRefreshing(true);
		requestData();

	}

}
