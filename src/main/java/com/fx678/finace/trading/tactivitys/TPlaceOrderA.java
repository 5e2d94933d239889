/*
 * Order screen that swaps between a market order fragment and a limit order fragment as the title
 * radio group changes. Each new fragment gets the activity's extras.
 */
package com.fx678.finace.trading.tactivitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.trading.order.OrderFragment;
import com.fx678.finace.trading.order.TradeOrderFragment;

/**
 * 下单: 市价单(OrderFragment)与指价单(TradeOrderFragment)切换
 */
public class TPlaceOrderA extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_place_order_a);
		RadioGroup titleTab = (RadioGroup) findViewById(R.id.t_titletab);
		titleTab.setOnCheckedChangeListener(this);
		// Checked after the listener is set, so this call also puts the market fragment on screen.
		titleTab.check(R.id.order_type_market);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each change builds a new fragment and replaces the old one, so input in the previous
		// form is not kept.
		Fragment fragment = checkedId == R.id.order_type_limit ? new TradeOrderFragment() : new OrderFragment();
		fragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.order_fragment_container, fragment).commit();
	}
}
