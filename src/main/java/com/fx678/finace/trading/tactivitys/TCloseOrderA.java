/*
 * Shows one close-position screen: a limit close (stop-loss/take-profit) fragment when the
 * intent's type extra is exactly "limitclose", and a market close fragment for any other value or
 * none. The title is set to match. The intent's extras go to the fragment unchanged.
 */
package com.fx678.finace.trading.tactivitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.trading.order.LimitCloseFragment;
import com.fx678.finace.trading.order.MarketCloseFragment;

/**
 * 平仓: type "marketclose" 市价平仓, "limitclose" 指价平仓(止损止盈)
 */
public class TCloseOrderA extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_close_order_a);
		boolean limit = "limitclose".equals(getIntent().getStringExtra("type"));
		((TextView) findViewById(R.id.top_title)).setText(limit ? "指价平仓" : "市价平仓");
		Fragment fragment = limit ? new LimitCloseFragment() : new MarketCloseFragment();
		fragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.order_fragment_container, fragment).commit();
	}
}
