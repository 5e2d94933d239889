/*
 * Trading entry screen that shows a MarketQuoteFragment for one exchange tab and turns the
 * fragment's order submit into a TPlaceOrderA launch. Tabs are a list of maps with _key and _name
 * that holds a single TJPME entry. selectTab shows the fragment for that entry's _key and records
 * the index, which onSaveInstanceState stores so a re-created activity selects it again. username,
 * token and marketcode come from the intent: marketcode also goes to the fragment, and all three
 * go to the order screen.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.trading.order.MarketQuoteFragment;
import com.fx678.finace.trading.order.OrderSubmitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易类型
 */
public class Tab_TBuySellA extends BaseActivity implements OrderSubmitListener  {
    
	private String username;
	private String token;
	private List<Map<String, String>> tabs;
	private String marketCode;
	private int currentPosition;

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu has no items.
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_buysell_a);
		
		initViews();
		
		// Read before initTabs and selectTab because showFragment puts marketCode into the
		// fragment's arguments.
		username = getIntent().getStringExtra("username");
		token = getIntent().getStringExtra("token");
		marketCode = getIntent().getStringExtra("marketcode");
		
		initTabs();
		// On re-creation the saved index is reused; getInt gives 0 if the key is absent, and an
		// index outside tabs would throw IndexOutOfBoundsException in selectTab.
		if (savedInstanceState == null) {
			selectTab(0);
		} else {
			int position = savedInstanceState.getInt("current_position");
			selectTab(position);
			currentPosition = position;
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText("交易");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	private void selectTab(int index) {
		showFragment(tabs.get(index).get("_key"));
		currentPosition = index;
	}
	private void initTabs() {
		tabs = new ArrayList<Map<String,String>>();
		Map<String, String> tab;
		tab = new HashMap<String, String>();
		tab.put("_key", "TJPME");
		tab.put("_name", "津贵所");
		tabs.add(tab);
	}
	
	private void showFragment(String selected) {
		// A new fragment is built on every call, and replace removes the one already in the
		// container.
		Fragment fragment = new MarketQuoteFragment();
		Bundle args = new Bundle();
		args.putString("selected", selected);
		args.putString("marketcode", marketCode);
		fragment.setArguments(args);
		
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fragment_listview, fragment);
		fragmentTransaction.commit();
	}
	
	@Override
	public void submit(String code, String name, String selected, String ex,
			String decimal, String position, String buysell) {
		Intent intent = new Intent(this, TPlaceOrderA.class);
		intent.putExtra("code", code);
		intent.putExtra("name", name);
		intent.putExtra("selected", selected);
		intent.putExtra("ex", ex);
		intent.putExtra("decimal", decimal);
		intent.putExtra("position", position);
		intent.putExtra("username", username);		
		intent.putExtra("token", token);
		intent.putExtra("marketcode", marketCode);
		intent.putExtra("buysell", buysell);
		startActivity(intent);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the selected tab index is written to the saved state.
		outState.putInt("current_position", currentPosition);
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_back:
			getParent().onBackPressed();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// Back is always delegated to the parent activity that hosts this screen.
		getParent().onBackPressed();
	}
}
