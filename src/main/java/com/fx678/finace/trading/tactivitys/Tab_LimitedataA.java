/*
 * Shows the order details screen, which holds a single OpenPositionsFragment in the shared
 * trade_orderdata_a layout. The layout's other list container and right title view are hidden. The
 * launching intent's extras are passed through unchanged as the fragment's arguments. Analytics is
 * told of resume and pause, and Back switches TMainA to its first tab.
 */
package com.fx678.finace.trading.tactivitys;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.trading.order.OpenPositionsFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 委托明细
 */
public class Tab_LimitedataA extends BaseActivity{
	private TMainA.BR_MarketOpenOK receiver;
    private View headerView = null;
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check means unregisterReceiver runs only when a receiver is set, and clearing
		// the field keeps it from running twice.
		if(receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call comes before
		// super.onCreate and setContentView; later it would throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_orderdata_a);
		TextView titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("委托明细");		
		findViewById(R.id.fragment_listview).setVisibility(View.GONE);
		findViewById(R.id.title_right).setVisibility(View.GONE);
		OpenPositionsFragment w_fragment = new OpenPositionsFragment();
		w_fragment.setArguments(this.getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_orderlistview, w_fragment).commit();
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
		TMainA.selectFirstTab();
	}
	
}
