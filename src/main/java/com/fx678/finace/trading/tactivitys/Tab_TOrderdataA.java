/*
 * Shows account data and the order list on one screen. It places an AccountFragment in
 * fragment_listview and an OrderListFragment in fragment_orderlistview, giving both the launching
 * intent's extras as arguments. Each fragment is committed in its own transaction. Analytics is
 * told of resume and pause, and Back switches TMainA to its first tab instead of finishing.
 */
package com.fx678.finace.trading.tactivitys;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.trading.order.OrderListFragment;
import com.fx678.finace.trading.order.AccountFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人交易查看
 */
public class Tab_TOrderdataA extends BaseActivity{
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
		// unregisterReceiver is called only when a receiver is set, and the field is cleared
		// afterwards.
		if(receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, since window features cannot be requested once content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_orderdata_a);
        AccountFragment wfragment = new AccountFragment();
		wfragment.setArguments(this.getIntent().getExtras());
		// Each replace clears only its own container id, so the two fragments sit side by side.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_listview, wfragment).commit();
		OrderListFragment w_fragment = new OrderListFragment();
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
