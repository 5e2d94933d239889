/*
 * Trading main screen: a TabHost of five activities, each started with the username, token and
 * market code that came from login. A registered receiver finishes the screen on a close
 * broadcast, or switches to the third or fourth tab after an order succeeds. The screen also
 * starts a service that caches product settings and runs a heartbeat task every 30 s. onDestroy
 * undoes this in order: it stops the timer, unregisters the receiver and starts the logout service
 * with the same three values.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.home.ui.BaseTabActivity;
import com.fx678.finace.trading.tservice.TConfigIS;
import com.fx678.finace.trading.tservice.TLogoutIS;

import java.util.Timer;

/**
 * 模拟交易主界面: 行情、下单、持仓、委托、历史五个tab
 */
public class TMainA extends BaseTabActivity {

	static final String ACTION_CLOSE = "android.intent.action.fx678trading.tmainclose";
	static final String ACTION_CHANGE_HOST = "android.intent.action.fx678trading.tmainchangehost";

	/**
	 * Static so that the receiver and selectFirstTab can reach it. Each onCreate points it at the
	 * newest TMainA's tab host.
	 */
	private static TabHost tabHost;
	private final String[] tabLabels = { "行情", "交易", "持仓", "委托", "历史" };
	private final int[] tabIcons = { R.drawable.trading_tab_bar_1,
			R.drawable.trading_tab_bar_2, R.drawable.trading_tab_bar_3,
			R.drawable.trading_tab_bar_4, R.drawable.trading_tab_bar_5 };
	/**
	 * The three arrays match by index. Tags run "tab1" to "tab5" in this order, so "tab3" is
	 * Tab_TOrderdataA and "tab4" is Tab_LimitedataA.
	 */
	private final Class<?>[] tabActivities = { TPriceListA.class,
			Tab_TBuySellA.class, Tab_TOrderdataA.class, Tab_LimitedataA.class,
			Tab_HistoryA.class };

	Intent lastIntent;
	String username;
	String token;
	String marketCode;
	Handler handler = new HeartbeatServiceHandler(this);
	private Timer heartbeatTimer;
	private BR_MarketOpenOK receiver;

	/**
	 * 关闭主界面(会话失效), 或下单成功后切换到持仓/委托tab
	 */
	public static class BR_MarketOpenOK extends BroadcastReceiver {
		private final TMainA owner;

		public BR_MarketOpenOK() {
			this(null);
		}

		BR_MarketOpenOK(TMainA owner) {
			this.owner = owner;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A receiver made with the no-argument constructor has no owner and ignores every
			// broadcast.
			if (owner == null) {
				return;
			}
			if (ACTION_CLOSE.equals(intent.getAction())) {
				owner.finish();
			} else if ("marketopenok".equals(intent.getStringExtra("changehost"))) {
				tabHost.setCurrentTabByTag("tab3");
			} else if ("limitopenok".equals(intent.getStringExtra("changehost"))) {
				tabHost.setCurrentTabByTag("tab4");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_main_a);

		username = getIntent().getStringExtra("username");
		token = getIntent().getStringExtra("token");
		marketCode = getIntent().getStringExtra("marketcode");

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);// 为状态栏留出空间
		tabHost.setup(getLocalActivityManager());
		for (int i = 0; i < tabActivities.length; i++) {
			Intent intent = new Intent(this, tabActivities[i]);
			intent.putExtra("username", username);
			intent.putExtra("token", token);
			intent.putExtra("marketcode", marketCode);
			TabSpec tabSpec = tabHost.newTabSpec("tab" + (i + 1))
					.setIndicator(tabLabels[i], getResources().getDrawable(tabIcons[i]))
					.setContent(intent);
			tabHost.addTab(tabSpec);
		}
		TabChangeListener tabChangeListener = new TabChangeListener(this);
		tabHost.setOnTabChangedListener(tabChangeListener);
		tabHost.setCurrentTab(0);
		// Called directly because setCurrentTab(0) on the tab that is already current reports no
		// change. Without this call, the first tab would miss the handling that later switches
		// get.
		tabChangeListener.onTabChanged(tabHost.getCurrentTabTag());

		receiver = new BR_MarketOpenOK(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_CLOSE);
		filter.addAction(ACTION_CHANGE_HOST);
		registerReceiver(receiver, filter);

		// 缓存产品配置(限价点差等)
		Intent configIntent = new Intent(this, TConfigIS.class);
		configIntent.putExtra("marketcode", marketCode);
		startService(configIntent);

		heartbeatTimer = new Timer();
		// The first run comes 30 s after start, then one every 30 s until onDestroy cancels the
		// timer.
		heartbeatTimer.schedule(new HeartbeatTimerTask(this), 30000, 30000);
	}

	public static void selectFirstTab() {
		tabHost.setCurrentTab(0);
	}

	public void setTitleRes(int colorRes) {
		setStatusBarColor(colorRes);
	}

	@Override
	protected void onDestroy() {
		heartbeatTimer.cancel();
		unregisterReceiver(receiver);
		Intent logoutIntent = new Intent(this, TLogoutIS.class);
		logoutIntent.putExtra("username", username);
		logoutIntent.putExtra("token", token);
		logoutIntent.putExtra("marketcode", marketCode);
		startService(logoutIntent);
		super.onDestroy();
	}
}
