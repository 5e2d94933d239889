/*
 * Hosts the price list. onCreate installs a PricelistSlidingF, passing the toolbar and priceMode
 * through that fragment's static fields, and posts message 947 to hide the progress bar. Fragments
 * call back through ActionCallback, PriceListCallback and ConfigNewsListener. setExchangeText and
 * onCodeChanged post messages to TabPriceHandler instead of touching views. openPriceDetail copies
 * one quote's fields into an Intent for PriceFA. priceMode is static and shared: onCreate sets it
 * to flag_yb if it is null, and it is set to hq on home navigation or destroy.
 */
package com.fx678.finace.alert.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cache.image.ImageCacheManager;
import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.WebViewLauncher;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.pricelist.fragment.PriceListCallback;
import com.fx678.finace.pricelist.fragment.PricelistSlidingF;
import com.fx678.finace.m1010.callback.ConfigNewsListener;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

public class Tab_PriceListA extends BaseActivity implements ActionCallback,PriceListCallback,ConfigNewsListener{
	
	/**
	 * Static, so its value outlives this activity. onResume reads it and onCreate copies it into
	 * the fragment. It is null only before the first onCreate sets it.
	 */
	public static String priceMode;
	
	TextView exchangeText;
	
	private Button addButton;
	
	private Toolbar toolbar;
	
	private ProgressBar progressBar;
	
	/**
	 * Created when the field is initialised, so messages posted from onCreate onward reach
	 * TabPriceHandler.
	 */
	private Handler handler = new TabPriceHandler(this);
	
	private SharedPreferences prefs;
	
	private WebViewLauncher webViewLauncher;
	
	/**
	 * Set through setCloseOnBack. It decides what back does while this activity has a parent.
	 */
	private boolean closeOnBack;

	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_pricelist);
		ImageCacheManager.getInstance().register(this);
		// Posted rather than called directly. loadData hides progressBar, which is assigned a few
		// lines later, and a message posted on the main thread runs only after onCreate returns.
		handler.sendEmptyMessage(947);
		toolbar = (Toolbar) findViewById(R.id.pricel_toolbar);
		exchangeText=(TextView)findViewById(R.id.exchange_name);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		if (priceMode == null) {
			priceMode = "flag_yb";
		}
		// A local preferences object, separate from the prefs field, that sets add_edit_view to
		// true on every creation.
		SharedPreferences prefs = this.getSharedPreferences("edit_custom_view",Context.MODE_MULTI_PROCESS);
        prefs.edit().putBoolean("add_edit_view", true).commit();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        PricelistSlidingF fragment = new PricelistSlidingF();
        // The fragment's static toolbar and mode are assigned before commit, so they are set
        // before the fragment is attached.
        PricelistSlidingF.toolbar = toolbar;
        PricelistSlidingF.mode = priceMode;
        transaction.replace(R.id.content_frame_1, fragment);
        transaction.commit();
        // Runs after the transaction is committed. It looks up exchangeText again and fetches
        // addButton and the ad preferences.
        initViews();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
		case android.R.id.home:
			// Leaving through the home button resets the shared mode to hq before finishing.
			priceMode = "hq";
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	protected void onDestroy(){
		priceMode = "hq";
		// Unregisters from the image cache, matching the register call in onCreate.
		ImageCacheManager.getInstance().unregister(this);
		super.onDestroy();
	}	
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
		// The title colour changes only in flag_yb mode: top_notify_night when logged in,
		// otherwise top_notify. Other modes leave the title unchanged.
		if(UserSession.isLoggedIn(this)){
			if(priceMode.equals("flag_yb")){
				setTitleRes(R.color.top_notify_night);
			}
		}else{
			if(priceMode.equals("flag_yb")){
				setTitleRes(R.color.top_notify);
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Instance state is intentionally not saved.
	}

	@Override
	public void setExchangeText(String text) {
		// The text travels in msg.obj, and TabPriceHandler sets it on exchangeText under code 936.
		Message msg=new Message();
		msg.obj=text;
		msg.what=936;
		handler.sendMessage(msg);
		MyApplication.logger.debug("--------------title:"+text);
	}


	@Override
	public void onCodeChanged(String text) {
		// Under code 937 the handler passes this text to bindAdButton as the quote id.
		Message msg=new Message();
		msg.obj=text;
		msg.what=937;
		handler.sendMessage(msg);
		
	}


	/**
	 * 947: 页面创建后, 列表由各报价页自行加载, 此处收起进度条
	 */
	final void loadData() {
		progressBar.setVisibility(View.GONE);
	}

	final void bindAdButton(String quoteId) {
		// Passes the button found in initViews to Navigator together with the quote id.
		Navigator.bindAdButton(this.getContext(),addButton,quoteId);
	}


	private void initViews() {
		webViewLauncher = new WebViewLauncher();
		exchangeText = (TextView) findViewById(R.id.exchange_name);
		addButton = (Button) findViewById(R.id.btn_add);
		prefs = getSharedPreferences("com.fx678.finance.ad", Context.MODE_MULTI_PROCESS);
	}


	@Override
	public void openPriceDetail(String flag, String code, String name,
			String selected, String ex, String decimal, String last,
			String open, String high, String low, String last_close,
			String updown, String updownrate, String time, String p_start,
			String p_middle, String p_end, String p_draw) {
		Intent intent=new Intent(this,PriceFA.class);
		intent.putExtra("flag",flag);
		intent.putExtra("code", code);
		intent.putExtra("name", name);
		intent.putExtra("selected", selected);
		intent.putExtra("ex", ex);
		// The exchange name comes from the header text. When the header is the literal 自选, the
		// name is instead derived from the ex code by QuoteParser.exchangeName.
		if(exchangeText.getText().toString().equals("自选")){
			intent.putExtra("ex_name", QuoteParser.exchangeName(ex));
		}else{
			intent.putExtra("ex_name", exchangeText.getText().toString());
		}
		intent.putExtra("decimal", decimal);
		intent.putExtra("last",last);
		intent.putExtra("open",open);
		intent.putExtra("high",high);
		intent.putExtra("low",low);
		// The key here is lastclose, without the underscore that the parameter name has.
		intent.putExtra("lastclose",last_close);
		intent.putExtra("updown",updown);
		intent.putExtra("updownrate",updownrate);
		intent.putExtra("time",time);
		intent.putExtra("p_start",p_start);
		intent.putExtra("p_middle",p_middle);
		intent.putExtra("p_end",p_end);
		intent.putExtra("p_draw",p_draw);
		this.startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		// Inside a parent activity, back broadcasts the close action when closeOnBack is set and
		// otherwise calls MainA.handleBackPressed. Without a parent, the normal activity back
		// runs.
		if(this.getParent() != null){
			if(closeOnBack){
				Intent intent = new Intent();
				intent.setAction("com.fx678.finace.a1006.receiver.close");
				sendBroadcast(intent);
			}else{
				MainA.handleBackPressed();
			}
		}else{
			super.onBackPressed();
		}
	}


	@Override
	public void setCloseOnBack(boolean flag) {
		closeOnBack = flag;
		
	}

}
