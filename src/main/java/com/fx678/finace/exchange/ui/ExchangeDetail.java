/*
 * Shows one exchange's detail: a header with banner, name and contact buttons above a list of
 * member rows. onCreate reads the eid extra, builds the header and list, and sends a request
 * signed with the time and eid. DetailResponseListener passes the body to parseDetail, which fills
 * info and the shared members list, then posts message 1 so DetailHandler updates the views. The
 * raw data object is kept so onClick can read the website and phone when a button is pressed.
 */
package com.fx678.finace.exchange.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.exchange.adapter.ExchangeListAdapter;
import com.fx678.finace.exchange.model.ExchangeInfo;
import com.fx678.finace.exchange.model.ExchangeMember;
import com.fx678.finace.exchange.model.Utf8StringRequest;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ExchangeDetail extends BaseActivity implements
		OnRefreshListener {

	private LayoutInflater inflater;
	private View headerView;
	private RequestQueue requestQueue = null;
	ListView memberList;
	SwipeRefreshLayout swipeRefresh;
	ExchangeListAdapter adapter;

	ImageView bannerView;
	ImageView flagView;
	TextView nameView;
	TextView weixinText;

	Button websiteButton;
	Button phoneButton;
	AutofitTextView websiteText;
	AutofitTextView phoneText;
	ExchangeInfo info;
	/**
	 * Created once and shared with the adapter; parsing clears and refills it in place.
	 */
	private List<ExchangeMember> members;
	String eid;


	/**
	 * Set as soon as a response's data object is found, before the remaining fields are read.
	 * onClick reads the website and phone from here rather than from info.
	 */
	JSONObject data;

	String url;
	/**
	 * The handler belongs to the thread that constructs the activity, so view updates after
	 * parsing run there.
	 */
	Handler handler = new DetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_detail);

		requestQueue = Volley.newRequestQueue(this);
		inflater = LayoutInflater.from(this);
		// This eid comes from the list screen's openDetail. It feeds the query string, the
		// signature and the ad binding.
		eid = getIntent().getStringExtra("eid");

		// The list has to exist before initViews builds the adapter around it.
		members = new ArrayList<ExchangeMember>();

		initViews();
		requestData();
	}

	private void initViews() {
		memberList = (ListView) findViewById(R.id.exchang_detail);
		adapter = new ExchangeListAdapter(this, members);

		// The header is inflated with the list as parent but not attached, so it gets the list's
		// layout params. It is added before setAdapter, which older platform versions require.
		headerView = inflater.inflate(R.layout.item_exchange_headlist, memberList,
				false);
        memberList.addHeaderView(headerView);

		memberList.setAdapter(adapter);

		// Unlike the other header views, nameView is looked up in the activity layout, not in
		// headerView.
		nameView = (TextView) findViewById(R.id.exchang_name);

		websiteButton = (Button) headerView.findViewById(R.id.btnWebsite);
		websiteText = (AutofitTextView) headerView.findViewById(R.id.websiteTxt);
		phoneButton = (Button) headerView.findViewById(R.id.btnPhone);
		phoneText = (AutofitTextView) headerView.findViewById(R.id.phoneTxt);
		weixinText = (TextView) headerView.findViewById(R.id.weixinTxt);
		flagView = (ImageView) headerView.findViewById(R.id.flagImage);
		bannerView = (ImageView) headerView.findViewById(R.id.bannerImage);

		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.deail_SwipeRe);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeColors(getResources().getColor(
				R.color.primary));

        // The ad key is a fixed prefix followed by this exchange's eid.
        Navigator.bindAdImageWithSuffix(ExchangeDetail.this, headerView,"EXCHANGE_EID_",eid);
	}

	private void requestData() {
		String time = TimeKeyUtils.getServerTime(getContext());
		String sortKey = eid;
		// This key signs both the time and the eid, and the same two values go into the query
		// string beside it.
		String key = TimeKeyUtils.signKeyPair(time, sortKey);
		url = "http://data.example/api/16/exchange/info.php?";
		url += "s=YOUR_API_KEY&eid=" + eid + "&time=" + time + "&key=" + key;
		Utf8StringRequest request = new Utf8StringRequest(url,new DetailResponseListener(this) , new DetailErrorListener(this));
		requestQueue.add(request);
	}

	void parseDetail(String response) {

		try {
			JSONTokener tokener = new JSONTokener(response);
			JSONObject object = (JSONObject) tokener.nextValue();
			data = object.getJSONObject("data");
				// A fresh info object is built on each parse, and the handler reads it only after
				// message 1 is posted below.
				info = new ExchangeInfo();
				info.setExchangeId(data.getString("eid"));
				info.setBanner(data.getString("banner"));
				info.setName(data.getString("name"));
				info.setWebsite(data.getString("website"));
				info.setAddress(data.getString("address"));
				info.setPhone(data.getString("phone"));
				info.setWeixin(data.getString("weixin"));
				info.setProduce(data.getString("produce"));
				info.setFlag(data.getString("flag"));

				JSONArray memberArrary = data.getJSONArray("member");
				// members is cleared only after every info field has been read. A response missing
				// any of those fields throws first and keeps the old member rows.
				members.clear();
				// If an element fails partway, the members added before it stay in the list,
				// because the catch below does not remove them.
				for (int y = 0; y < memberArrary.length(); y++) {
					ExchangeMember member = new ExchangeMember();
					JSONObject memberobject = (JSONObject) memberArrary.get(y);
					member.setMemberId(memberobject.getString("mid"));
					member.setFlag(memberobject.getString("flag"));
					member.setName(memberobject.getString("name"));
					member.setWebsite(memberobject.getString("website"));
					member.setPhone(memberobject.getString("phone"));
					members.add(member);
				}

		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse error the adapter is refreshed with whatever members holds. The header is
			// left untouched because message 1 is not sent.
			adapter.notifyDataSetChanged();
			return;
		}
		// Reached only after a complete parse; DetailHandler then updates the header and the
		// member list.
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onRefresh() {
		swipeRefresh.setRefreshing(true);
		requestData();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Dispatches header button taps by view id. Both branches read the stored data object.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.btnWebsite) {
			try {
				// A website shorter than two characters, or one with no http or https scheme in
				// it, is ignored.
				if (data.getString("website").length() >= 2) {
					if (isHttpUrl(data.getString("website")))
						Navigator.openUrl(v.getContext(),
								data.getString("website"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.id.btnPhone) {
			try {
				// A phone value shorter than two characters is ignored; any other value is handed
				// unchanged to the dial helper.
				if (data.getString("phone").length() >= 2) {
					Navigator.dial(v.getContext(), data.getString("phone"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uses contains, so the scheme may appear anywhere in the string, not only at its start.
	 */
	private boolean isHttpUrl(String website) {
		return website.contains("http://") || website.contains("https://");
	}

	@Override
	protected void onDestroy() {
		// Stops the queue's dispatchers before the activity is torn down.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

}
