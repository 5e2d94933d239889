/*
 * Hosts the trading section's quote list. onCreate adds a PriceListFragment with fixed arguments
 * for the TJPME exchange, picks the status bar colour by login state and binds the market button.
 * The fragment calls back through PriceListCallback and ActionCallback. Exchange-text and
 * code-change callbacks become messages 936 and 937 for PriceListHandler instead of touching views
 * directly. A tapped quote opens PriceFA with every quote field as an extra, and Back asks TMainA
 * to select its first tab instead of finishing.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cache.image.ImageCacheManager;
import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.WebViewLauncher;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.pricelist.fragment.PriceListCallback;
import com.fx678.finace.pricelist.fragment.PriceListFragment;
import com.fx678.finace.alert.ui.PriceFA;
import com.fx678.finace.m1010.callback.ConfigNewsListener;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

public class TPriceListA extends BaseActivity implements
		ActionCallback, PriceListCallback, ConfigNewsListener{
	

	TextView titleView;
	private WebViewLauncher webViewLauncher;
	/**
	 * The handler is built while the activity is constructed on the main thread, so its messages
	 * run on the main looper.
	 */
	private Handler messageHandler=new PriceListHandler(this);
	private Button marketButton;

	private ProgressBar progressBar;
	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		// This undoes the register call made in onCreate, before the base class tears down.
		ImageCacheManager.getInstance().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_price_list_a);
		ImageCacheManager.getInstance().register(this);
		// Message 947 is only queued here and runs after onCreate returns, by which time the views
		// below have been looked up.
		messageHandler.sendEmptyMessage(947);
		titleView = (TextView)findViewById(R.id.top_title);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		if(UserSession.isLoggedIn(this)) {
			setStatusBarColor(R.color.top_notify_night);
		} else {
			setStatusBarColor(R.color.top_notify);
		}
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		PriceListFragment myFragment = new PriceListFragment();
		Bundle args = new Bundle();
		// These keys and values are what PriceListFragment receives as arguments. replace leaves
		// this single fragment in the fragment_listview container.
		args.putString("flag", "hq");
		args.putString("selected", "TJPME");
		args.putString("ex", "TJPME");
		args.putString("controller", "list");
		args.putString("come4", "trading");
		args.putString("isSimulation", "Simulation");
		myFragment.setArguments(args);
		fragmentTransaction.replace(R.id.fragment_listview, myFragment);
		fragmentTransaction.commit();
		initPriceController();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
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
	// 不保存实例状态
	@Override
	protected void  onSaveInstanceState(Bundle outState){
	}
	
	
	private void bindMarketButton() {
		Navigator.bindAdButton(getAppContext(), marketButton, "MARKET_TJPME");
	}
	
	/**
	 * Must run after setContentView because it looks up views from the layout.
	 */
	private void initPriceController() {
		webViewLauncher = new WebViewLauncher();
		titleView = (TextView)findViewById(R.id.top_title);
		marketButton = (Button) findViewById(R.id.btn_my_trade);
		bindMarketButton();
	}

	@Override
	public void setExchangeText(String result) {
		// Posting message 936 lets the handler apply the text on the main looper, whatever thread
		// the caller is on.
		Message message = new Message();
		message.obj = result;
		message.what = 936;
		messageHandler.sendMessage(message);
	}
	@Override
	public void onCodeChanged(String message) {
		// Same pattern as setExchangeText, with code 937.
		Message mesage = new Message();
		mesage.obj = message;
		mesage.what = 937;
		messageHandler.sendMessage(mesage);
	}
	@Override
	public void setCloseOnBack(boolean isLoading) {
	}
	@Override
	public void openPriceDetail(String flag, String code, String name,
			String selected, String ex, String decipts, String last,
			String open, String high, String low, String yclose,
			String updown, String updwonrate, String time,
			String p_start, String p_middle, String p_end, String p_draw) {
		// Some parameters go out under other keys: decipts as "decimal", yclose as "lastclose" and
		// updwonrate as "updownrate". ex_name is fixed, and PriceFA must read these exact keys.
		Intent intent = new Intent(this, PriceFA.class);
		intent.putExtra("flag", flag);
		intent.putExtra("code", code);
		intent.putExtra("name", name);
		intent.putExtra("selected", selected);
		intent.putExtra("ex", ex);
		intent.putExtra("ex_name", "津贵所");
		intent.putExtra("decimal", decipts);
		intent.putExtra("last", last);
		intent.putExtra("open", open);
		intent.putExtra("high", high);
		intent.putExtra("low", low);
		intent.putExtra("lastclose", yclose);
		intent.putExtra("updown", updown);
		intent.putExtra("updownrate", updwonrate);
		intent.putExtra("time", time);
		intent.putExtra("p_start", p_start);
		intent.putExtra("p_middle", p_middle);
		intent.putExtra("p_end", p_end);
		intent.putExtra("p_draw", p_draw);
		this.startActivity(intent);		
	}
	@Override
	public void onBackPressed() {
		// Back does not finish this activity; it switches TMainA to its first tab.
		TMainA.selectFirstTab();
	}
	
}
