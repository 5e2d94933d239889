/*
 * Hosts the app's main screen, a tab host holding five tab activities plus a side drawer that
 * shows an advert. onCreate builds the tabs and turns on push registration when the user has it
 * enabled. It then sizes the drawer, derives an advert key from the screen size, and loads the
 * cached advert fields stored under that key before posting messages to its handler. Static fields
 * expose the tab host, the drawer and the running instance, so tab activities can switch tabs,
 * open the drawer and route back presses here. Back must be pressed twice within two seconds to
 * exit.
 */
package com.fx678.finace.home.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ActivityStyler;
import com.fx678.finace.common.launcher.CommonUtil;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.WebViewLauncher;
import com.fx678.finace.a1005.ui.Tab_Home2015A;
import com.fx678.finace.pricelist.fragment.PricelistSlidingF;
import com.fx678.finace.alert.ui.Tab_PriceListA;
import com.fx678.finace.m1006.view.M1006FA;
import com.fx678.finace.news.ui.M1010_NewsA;
import com.fx678.finace.account.ui.MXXXXListA;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.util.Date;

public class MainA extends BaseTabActivity{

	/**
	 * Static so that selectHomeTab and selectMarketTab can reach it; it stays null until setupTabs
	 * runs, so calling either of them earlier throws.
	 */
	private static TabHost tabHost;
	private String[] tabLabels;
	private String[] tabKeys;
	private TypedArray tabIcons;
	private long lastBackPressTime;
	private String currentTabTag = "tab2";
	private String comeFrom;

	// ad
	private WebViewLauncher webViewLauncher; 
	public static RelativeLayout drawerContent;
	public static DrawerLayout drawerLayout;
	ImageView adImage;
	private String adTitle;
	private String adUrl;
	private String oldAdKey;
	private String adKeyValue;
	public static boolean adClosed;
	String adVersion, adImageUrl;
	String adLabel;
	Bitmap adBitmap, placeholderBitmap;
	SharedPreferences prefs;
	/**
	 * Order matters: entry i pairs with tabKeys[i], tabLabels[i] and the i-th icon, and onResume,
	 * selectHomeTab and selectMarketTab refer to tabs only by position (1, 0 and 3).
	 */
	private Class[] tabActivities = { Tab_Home2015A.class, Tab_PriceListA.class, M1010_NewsA.class, M1006FA.class, MXXXXListA.class };

	String currentAdKey; // 'ADVERT_LAUNCH' + "_" + widthPixels + "_" + heightPixels
	String adKey; // 侧栏广告图片文件名
	private static MainA current; // 正在运行的MainA，供各tab的返回键使用
	/**
	 * Bound to this instance at construction; what each message does is defined in MainHandler.
	 */
	Handler handler = new MainHandler(this);

	/**
	 * 生成广告的key
	 */
	public synchronized String buildAdKey() {

		// Also stored in the prefs field, which loadCachedAd, refreshAdView and onCreate read
		// later.
		prefs = getSharedPreferences("com.fx678.finance.ad", Context.MODE_MULTI_PROCESS);

		DisplayMetrics dm = new DisplayMetrics();
		//获取屏幕信息
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		// Example: a 1080x1920 display gives "ADVERT_LAUNCH_1080_1920".
		String adKey = "ADVERT_LAUNCH_" + widthPixels + "_" + heightPixels;

		// A size counts as cached only when the prefs hold the key itself under "key" + key;
		// otherwise the 720x1280 key is used.
		if(!adKey.equals(prefs.getString("key"+adKey, ""))){
			// have no ad of current display, use the default ad
			adKey = "ADVERT_LAUNCH_720_1280";
		}

		SharedPreferences adCountPreSharedPreferences = getSharedPreferences("com.fx678.finance.ad_count",
				Context.MODE_MULTI_PROCESS);
		String ivn = adCountPreSharedPreferences.getString("ad_value_main", "");
		// Acts as a toggle across calls. When the value is empty it stores "_1" and returns the
		// plain key; the next call appends "_1" and clears it. So successive launches alternate
		// between "ADVERT_LAUNCH_720_1280" and "ADVERT_LAUNCH_720_1280_1".
		if (ivn.equals("")) {
			// _1
			adCountPreSharedPreferences.edit().putString("ad_value_main", "_1").commit();
		} else {
			adKey = adKey + ivn;
			adCountPreSharedPreferences.edit().putString("ad_value_main", "").commit(); // 取出值后恢复
		}

		return adKey;
	} // buildAdKey()

	@Override
	protected void onCreate(Bundle bundle) {
		// Must come before setContentView, because window features cannot be requested once
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		// Lets the static handleBackPressed forward to this instance; a later MainA overwrites it.
		current = this;
		setContentView(R.layout.main_user_a);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ActivityStyler.apply(this);

		// Read before setupTabs, which uses it to choose the starting tab.
		comeFrom = getIntent().getStringExtra("come4");

		setupTabs();
		// Falls back to the push registration id when no device token is stored; if the token is
		// still empty afterwards, push is switched off in the user settings.
		if (UserSession.isPushEnabled(this)) {
			PushAgent.getInstance(this).enable();
			if(UserSession.getXgDeviceToken(this).equals("")){
				UserSession.setXgDeviceToken(this, UmengRegistrar.getRegistrationId(this));
			}
			if (UserSession.getXgDeviceToken(this).equals("")) {
				UserSession.setPushEnabled(this, false);
			}
		}
		setupDrawer();
		// buildAdKey must run first, since it sets prefs and currentAdKey, and loadCachedAd and
		// the check below both need them.
		currentAdKey = buildAdKey();
		loadCachedAd();
		// Posted after a one-second delay.
		handler.sendEmptyMessageDelayed(273, 1000);
		if(currentAdKey.equals(prefs.getString("key"+currentAdKey, ""))){ // downloaded previously
			handler.sendEmptyMessage(801);
		}
	} //

	protected void onStart() {
		super.onStart();
	}

	public void onResume() {
		super.onResume();
		// Restyles the top bar, status bar and tab bar for night or default theme on each resume,
		// but only while tab index 1 is showing.
		if (tabHost.getCurrentTab() == 1) {
			if (UserSession.isNightMode(this)) {
				findViewById(R.id.rl_left).setBackgroundResource(R.drawable.topbar_finacing_paner_left_nt);
				setStatusBarColor(R.color.bg_210922);
				findViewById(android.R.id.tabs).setBackgroundResource(R.drawable.lower_left_tabbar_nt);
			} else {
				findViewById(R.id.rl_left).setBackgroundResource(R.drawable.topbar_finacing_paner_left_de);
				setStatusBarColor(R.color.bg_22aae5);
				findViewById(android.R.id.tabs).setBackgroundResource(R.drawable.lower_left_tabbar_de);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Drops any queued 801 message while the activity is paused.
		handler.removeMessages(801);
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onDestroy() {
		super.onDestroy();
		// Resets a static flag of the price list fragment on teardown.
		PricelistSlidingF.visible = false;
	}

	private void setupTabs() {

		// tab setup
		tabLabels = this.getResources().getStringArray(
				R.array.bottom_tabbar_labels);
		tabKeys = this.getResources().getStringArray(
				R.array.bottom_tabbar_keys);
		// The typed array is read only by createTabView inside the loop below, which is why it can
		// be recycled right after the loop.
		tabIcons = this.getResources().obtainTypedArray(
				R.array.bottom_tabbar_icons);
		tabHost = getTabHost();

		Tab_PriceListA.priceMode = "hq"; // 每次重起，都重置状态
		for (int i = 0; i < tabActivities.length; i++) {
			Intent intent = new Intent(this, tabActivities[i]);
			// The tag comes from tabKeys, the indicator is an inflated icon-and-label view, and
			// the content launches the tab's activity.
			TabSpec tabSpec = tabHost.newTabSpec(tabKeys[i])
					.setIndicator(createTabView(i)).setContent(intent);
			tabHost.addTab(tabSpec);
		} // - for
		tabIcons.recycle();
		// A "come4" extra equal to "alert_notify" opens index 1; null or any other value opens
		// index 0.
		if(comeFrom!=null && comeFrom.equals("alert_notify")){
			tabHost.setCurrentTab(1); // 从推送消息进入
		}else{
			tabHost.setCurrentTab(0); // default first tab
		}
		// Set after the initial selection, so that selection does not reach the listener.
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
	} // setupTab

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],
			int[] grantResults) {
		// Code 1 is the one requestCalendarPermission uses; a cancelled request or a denial of the
		// first permission shows a toast.
		switch (requestCode) {
		case 1:
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(this, "如需设置闹钟提醒，请授权", Toast.LENGTH_LONG).show();
			}
			break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private void setCurrentTabTag(String tag) {
		// Unlike updateTabTag, this always applies the night-theme bars before recording the tag.
		findViewById(R.id.rl_left).setBackgroundResource(
				R.drawable.topbar_finacing_paner_left_nt);
		setStatusBarColor(R.color.bg_210922);
		findViewById(android.R.id.tabs).setBackgroundResource(
				R.drawable.lower_left_tabbar_nt);
		currentTabTag = tag;
	}

	final void updateTabTag(String tag) {
		// The test uses the old tag before it is replaced, so the default-theme bars come back
		// only when leaving "tab2".
		if ("tab2".equals(currentTabTag)) {
			findViewById(R.id.rl_left).setBackgroundResource(
					R.drawable.topbar_finacing_paner_left_de);
			setStatusBarColor(R.color.bg_22aae5);
			findViewById(android.R.id.tabs).setBackgroundResource(
					R.drawable.lower_left_tabbar_de);
		}
		currentTabTag = tag;
	}

	private View createTabView(int tabIndex) {
		// Inflated with no parent; it reads tabIcons, so it must run before setupTabs recycles
		// that array.
		View tabview = LayoutInflater.from(this).inflate(
				R.layout.a1005_tab_home, null);
		ImageView bottomTBItemIcon = (ImageView) tabview
				.findViewById(R.id.tab_bottom_item_logo);
		bottomTBItemIcon.setImageDrawable(tabIcons.getDrawable(tabIndex));
		TextView tabHeadingText;
		tabHeadingText = (TextView) tabview.findViewById(R.id.home_bottom_word);
		tabHeadingText.setText(tabLabels[tabIndex]);
		return tabview;
	}

	/**
	 * Acts on the static tabHost, that is, the last MainA whose setupTabs ran.
	 */
	public static void selectHomeTab() {
		tabHost.setCurrentTab(0);
	}

	public static void selectMarketTab() {
		tabHost.setCurrentTab(3);
	}

	/**
	 * Static bridge that lets classes in this package call the private setCurrentTabTag on a given
	 * instance.
	 */
	static void showMarketTab(MainA main, String tag) {
		main.setCurrentTabTag(tag);
	}

	/** 打开左侧广告面板 */
	public static void showMenu() {
		// Both fields are static and set in setupDrawer; calling this before onCreate throws a
		// NullPointerException.
		drawerLayout.openDrawer(drawerContent);
	}

	/** 各tab页的返回键交给MainA处理 */
	public static void handleBackPressed() {
		current.onBackPressed();
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Later getIntent calls see the new intent, but comeFrom is not re-read, so the selected
		// tab does not change.
		setIntent(intent);
	}


	/**
	 * 提示评价
	 */
	final void showRatingPrompt() {
		// Does nothing once the user has rated. Launch counts 3, 6 and 9 show tips 0, 1 and 2
		// (count / 3 - 1). Above 9, a random tip shows at most once per seven days, timed by the
		// stored date. The stored count grows by one on every call.
		if (!UserSession.isAppGiveStar(this)) {
			int launchCount = UserSession.getAppOpenTimes(this);
			if (launchCount == 3 || launchCount == 6 || launchCount == 9) {
				showRatingDialog(tipTexts[launchCount / 3 - 1]);
			}
			if (launchCount > 9) {
				long currentTime = new Date().getTime();

				// 24 * 3600 * 1000 * 7 = 604,800,000 ms, which still fits in an int.
				if (currentTime - UserSession.getAppGiveStarDate(this) > (24 * 3600 * 1000 * 7)) {
					UserSession.setAppGiveStarDate(this, currentTime);
					// Math.random() is below 1, so the index always lies in 0..length-1.
					int ran = (int) (Math.random() * tipTexts.length);
					showRatingDialog(tipTexts[ran]);
				}
			}
			launchCount++;
			UserSession.setAppOpenTimes(this, launchCount);
		}
	}

	/**
	 * 提示评价
	 * 
	 */
	public void showRatingDialog(String message) {
		// The dialog cannot be cancelled, so it closes only through one of its two buttons, whose
		// actions live in ConfirmClickListener and AdDismissListener.
		new AlertDialog.Builder(this).setTitle("喜欢，请给个好评吧")
		.setMessage(message)
		.setPositiveButton("去评分", new ConfirmClickListener(this))
		.setNegativeButton("稍后提醒", new AdDismissListener(this))
		.setCancelable(false).create().show();
	}

	/**
	 * 打开App Market
	 */
	final void openAppMarket() {
		final String APP_PNAME = "com.fx678.finace";
		final String MARKET_URL = "market://details?id=" + APP_PNAME;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(MARKET_URL));
		// startActivity throws when no app handles market: URIs; the toast is shown instead.
		try {
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(this, "抱歉，设备上没有找到可以打分的软件",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Tips for the rating dialog: the first three appear in order at launches 3, 6 and 9, and any
	 * of them is picked at random after that.
	 */
	String[] tipTexts = new String[] { "分时或k线界面双击图形可切换到横屏模式。",
			"k线状态下长按可以显示十字线。",
			"启动广告可以向左滑动跳过。",
			"“A股直播”播报的是股票相关讯息。",
			"点击“现货黄金”的涨跌价格可以进行其他字段切换。",
			"点击“资讯”右边下拉箭头，可对栏目进行如下操作：\n点击可直接进入新闻栏目；\n长按进入编辑状态，可对栏目点击删除或拖动排序。",
			"“要闻”栏目的三个商品“美元指数”、“现货黄金”和“美原油”，可以点击进入分时线。",
			"原“快讯直播”板块已改名为“财经快讯”。",
			"您可以点击“报刊杂志”->“已订阅报刊”栏目右上角按钮订阅最新的杂志期刊。",
			"品种详细页点击“分笔”可查看分笔详情。",
			"新增桌面插件功能。",
	"品种详细页点击“分钟”可选择其他周期分钟线。" };


	public void onClick(View v) {
		switch (v.getId()) {
		// Logs a general advert event and one named after the cached advert key, closes the
		// drawer, then opens the advert URL and title in the web view activity.
		case R.id.iv_ad_image:
			MobclickAgent.onEvent(this, "ADVERT_LAUNCH");
			MobclickAgent.onEvent(this, adKeyValue); // 对应具体广告类型
			drawerLayout.closeDrawer(drawerContent);
			Intent adIntent = new Intent(this, WebView_baseA.class);
			adIntent.putExtra("web_url", adUrl);
			adIntent.putExtra("web_title", adTitle);
			startActivity(adIntent);
			break;
		}
	}

	/**
	 * 设置左侧面板
	 */
	private void setupDrawer() {
		webViewLauncher = new WebViewLauncher();
		adImage = (ImageView) findViewById(R.id.iv_ad_image);
		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕信息
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;

		drawerContent = (RelativeLayout) findViewById(R.id.drawer_content);
		drawerContent.setGravity(Gravity.START);
		ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) drawerContent
				.getLayoutParams();
		// Makes the drawer panel as wide as the screen in pixels.
		lp.width = widthPixels;
		drawerContent.setLayoutParams(lp);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Drawer open and close events go to DrawerStateListener.
		drawerLayout.setDrawerListener(new DrawerStateListener(this));
	}

	@SuppressLint("InlinedApi")
	final void loadCachedAd() {
		prefs = getSharedPreferences("com.fx678.finance.ad",
				Context.MODE_MULTI_PROCESS);
		// Fields load only when the key is marked as cached; otherwise they keep their earlier
		// values, which are null on a first run.
		if (currentAdKey.equals(prefs.getString("key"+currentAdKey, ""))) {

			adTitle = prefs.getString("title"+currentAdKey, "");
			adImageUrl = prefs.getString("image_url"+currentAdKey, "");
			adUrl = prefs.getString("url"+currentAdKey, "");
			oldAdKey = prefs.getString("key_old_adv"+currentAdKey, ""); // from sharePreferences
			adVersion = prefs.getString("v"+currentAdKey, "");
			adKeyValue = prefs.getString("key"+currentAdKey, "");
		}
	}


	final synchronized void refreshAdView(){
		// Re-read on every call instead of relying on the values loaded by loadCachedAd.
		oldAdKey =prefs.getString("key_old_adv"+currentAdKey, ""); // from sharePreferences
		adVersion = prefs.getString("v"+currentAdKey, "");

		long time = CommonUtil.getElapsed();
		// Fetches only with a network and more than 50,000 ms from CommonUtil.getElapsed. Equal
		// versions post 801, and differing versions download adImageUrl. Otherwise Glide loads the
		// image and shows the default drawable until it arrives.
		if(CommonUtil.isNetworkAvailable(this) && time>50*1000){	
			if (oldAdKey.equals(adVersion)) {
				handler.sendEmptyMessage(801); // download
			} else {
				downloadAdImage( adImageUrl );
			}
		}else{
			Glide.with(this).load(adImageUrl).placeholder(R.drawable.defaut).into(adImage); // glide image
		}
	}

	private void downloadAdImage(String urls) {
		AdImageLoadTask task = new AdImageLoadTask(this);
		// From HONEYCOMB on, plain execute runs tasks one at a time, so the thread-pool executor
		// is used to run in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The URL goes in the first slot; the other two are null.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { urls, null, null });
		} else {
			task.execute(new String[] { urls, null, null });
		} 
	}

	/**
	 * Requests the calendar permissions.
	 */
	public void requestCalendarPermission(Activity ac) {
		// Checks only read access but asks for read and write, using request code 1, which
		// onRequestPermissionsResult handles.
		if (ActivityCompat.checkSelfPermission(ac, "android.permission.READ_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(ac,
					new String[] { Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR }, 1);
		}
	}

	@Override
	public Resources getResources() {
		// Each call resets the configuration to defaults, for example font scale back to 1, so
		// user display settings do not change how resources render.
		Resources res = super.getResources();
		Configuration config=new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	/** press back for twice quickly, then close app */
	@Override
	public void onBackPressed() {
		// A second press within 2000 ms on the uptime clock exits, clearing read-news records and
		// the navigator cache.
		if(lastBackPressTime!=0 && SystemClock.uptimeMillis() - lastBackPressTime < 2000){
			getSharedPreferences("prefs_read_news", Context.MODE_MULTI_PROCESS).edit().clear().commit(); // clear read news records
			Navigator.clearCache(this);
			finish();
			super.onBackPressed();
		}else if (drawerLayout.isDrawerOpen(drawerContent)) {
			drawerLayout.closeDrawer(drawerContent);
		}else{
			// A first press only records the time and shows the exit hint.
			lastBackPressTime = SystemClock.uptimeMillis();
			Toast.makeText(this, getString(R.string.text_back_exit), Toast.LENGTH_SHORT).show();
		}
	}
} // main
