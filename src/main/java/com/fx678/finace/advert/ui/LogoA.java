/*
 * Splash screen that starts a background ad fetch when a network is active and picks the launch-ad
 * slot key for this screen. It downloads that slot's image when the stored version differs from
 * the last one saved. Two seconds later, or at once on back, LogoHandler's message 925 runs
 * launchNextScreen, which applies one-time setup flags and opens StartAdvertA with the slot key
 * and image file name. The fetch runs concurrently, so onCreate reads ads stored by an earlier
 * run; ImageLoadTask writes bitmap and reads imageFileName, adVersion and screenSize from here.
 */
package com.fx678.finace.advert.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.CommonUtil;
import com.fx678.finace.advert.task.AdLoader;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1004.model.CustomPrice;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.util.ArrayList;

public class LogoA extends Activity {

	/**
	 * Filled by ImageLoadTask on its worker thread.
	 */
	Bitmap bitmap;
	String imageFileName;
	String adVersion = "";
	/**
	 * Version recorded by ImageLoadTask after the last successful image save for this slot.
	 */
	public String oldAdKey;
	/**
	 * Holds the slot key returned by getLaunchAdKey, e.g. ADVERT_LAUNCH_720_1280_1, not a size.
	 */
	public String screenSize;

	private Handler handler = new LogoHandler(this);
	/**
	 * Assigned in onCreate before getLaunchAdKey runs, because that method reads it.
	 */
	private SharedPreferences prefs;

	// 获取启动图的key
	public synchronized String getLaunchAdKey() {
		// Builds ADVERT_LAUNCH_width_height, e.g. ADVERT_LAUNCH_1080_1920, and falls back to the
		// 720x1280 key when no ad was stored under it. Each call also flips ad_value in a second
		// preference file: when it reads _1, the suffix is appended and the value reset to 0;
		// otherwise it is set to _1. Successive launches therefore alternate between the base key
		// and the _1 key, and StartAdvertA is the only place that checks whether the _1 key
		// exists.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		String launchKey = "ADVERT_LAUNCH_" + screenWidth + "_" + screenHeight;
		if (!launchKey.equals(prefs.getString("key" + launchKey, ""))) {
			launchKey = "ADVERT_LAUNCH_720_1280";
		}
		SharedPreferences countPrefs = getSharedPreferences(
				"com.fx678.finance.ad_count",
				Context.MODE_MULTI_PROCESS);
		String ad_value = countPrefs.getString("ad_value", "0");
		if (!ad_value.equals("0")) {
			launchKey = launchKey + ad_value;
			countPrefs.edit().putString("ad_value", "0").commit();
		} else {
			countPrefs.edit().putString("ad_value", "_1").commit();
		}
		return launchKey;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before setContentView adds content, so these calls
		// come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advert_launch);

		// 有网络时加载启动图广告
		int netWorkType = getNetworkType();
		// -1 means no active network; the fetch result is not awaited here.
		if (netWorkType != -1) {
			AdLoader loader = new AdLoader();
			loader.startAdFetch(this);
		}

		prefs = getSharedPreferences("com.fx678.finance.ad",
				Context.MODE_MULTI_PROCESS);
		screenSize = getLaunchAdKey();
		oldAdKey = prefs.getString("key_old_adv" + screenSize, "");
		adVersion = prefs.getString("v" + screenSize, "");
		// e.g. slot ADVERT_LAUNCH_720_1280 with version 12 gives ADVERT_LAUNCH_720_1280v12.png,
		// the same name StartAdvertA builds.
		imageFileName = screenSize + "v" + adVersion + ".png";
		long freeSpace = CommonUtil.getFreeSpace();
		// 当可以写存储卡的时候加载图片
		if (CommonUtil.isSdcardMounted(this) && freeSpace > 50000) {
			// The image is downloaded only when the saved marker differs from the stored version;
			// with no stored ad both are empty and nothing is fetched.
			if (!oldAdKey.equals(adVersion)) {
				String adImageLink = prefs.getString("image_url" + screenSize,
						"");
				loadAdImage(adImageLink);
			}
		}
		// After 2000 ms LogoHandler turns this into launchNextScreen, whether or not the image
		// download has finished.
		handler.sendEmptyMessageDelayed(925, 2000);

	}

	/**
	 * isFirstOpen is true only after markFirstOpen has run, so the first branch serves later
	 * launches and the else branch serves the very first one.
	 */
	final void launchNextScreen() {

		// -- 支持夜间模式
		if (!isNightModeSet()) {
			// Dark mode is forced on only once; the flag stops later launches from setting it
			// again.
			UserSession.setDarkMode(this, true);
			markNightModeSet();
		}

		if (isFirstOpen()) {

			// -- 转移自选到新版
			if (!isCustomSet()) {
				// Runs once, guarded by change_custom_V3.0.4; the first-launch branch sets the
				// same flag, so a fresh install never migrates.
				migrateQuotes();
				markCustomSet();
			}

			// Re-read because ImageLoadTask may have written the marker during the two-second
			// wait.
			oldAdKey = prefs.getString("key_old_adv" + screenSize, "");
			Intent intent = new Intent(this, StartAdvertA.class);
			intent.putExtra("screen_size", screenSize);
			intent.putExtra("native_imgsrc", imageFileName);
			startActivity(intent);
			finish();
			this.overridePendingTransition(
					android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else {
			// --- 用户第一次使用软件，添加默认自选指数和行情
			addDefaultIndexes();
			// Both flags are set after the defaults go in, so later launches neither add defaults
			// again nor migrate.
			markCustomSet();
			markFirstOpen();
			UserSession.setPushEnabled(this, true);
			PushAgent.getInstance(this).enable();
			UserSession.setXgDeviceToken(this,
					UmengRegistrar.getRegistrationId(this));
			Intent intent = new Intent(this, StartAdvertA.class);
			intent.putExtra("screen_size", screenSize);
			intent.putExtra("native_imgsrc", imageFileName);
			startActivity(intent);
			finish();
			this.overridePendingTransition(
					android.R.anim.fade_in,
					android.R.anim.fade_out);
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

	private void loadAdImage(String imageUrl) {
		// The task reads only params[0]; the two nulls are extra varargs.
		ImageLoadTask task = new ImageLoadTask(this);
		if (Build.VERSION.SDK_INT >= 11/* Build.VERSION_CODES.HONEYCOMB */) {
			task.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, imageUrl, null,
					null);
		} else {
			task.execute(imageUrl, null, null);
		}
	}

	private boolean isFirstOpen() {
		// Every setup flag lives in the htsetting file and reads as false when absent.
		SharedPreferences setting = getSharedPreferences("htsetting",
				Context.MODE_MULTI_PROCESS);
		return setting.getBoolean("firstopenV3.0.1", false);
	}

	private void markFirstOpen() {
		SharedPreferences settings = getSharedPreferences("htsetting",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("firstopenV3.0.1", true);
		editor.commit();
	}

	private boolean isNightModeSet() {
		SharedPreferences setting = getSharedPreferences("htsetting",
				Context.MODE_MULTI_PROCESS);
		return setting.getBoolean("firstset_nightmode_V3.0.2", false);
	}

	private void markNightModeSet() {
		SharedPreferences settings = getSharedPreferences("htsetting",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("firstset_nightmode_V3.0.2", true);
		editor.commit();
	}

	private boolean isCustomSet() {
		SharedPreferences setting = getSharedPreferences("htsetting",
				Context.MODE_MULTI_PROCESS);
		return setting.getBoolean("change_custom_V3.0.4", false);
	}

	private void markCustomSet() {
		SharedPreferences settings = getSharedPreferences("htsetting",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("change_custom_V3.0.4", true);
		editor.commit();
	}

	public int getNetworkType() {
		// Returns the ConnectivityManager type of the active network, or -1 when the service or an
		// active network is missing; onCreate only tests for -1.
		int netType = -1;
		// 获取系统的连接服务
		ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			// 获取网络连接的信息
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			if (networkInfo != null) {
				// 获取网络的连接类型
				netType = networkInfo.getType();
			}
		}
		return netType;
	}

	/**
	 * 第一次进入软件，给自选添加默认指数和自选
	 */
	private void addDefaultIndexes() {
		// 添加默认指数，分别是南京综合指数，中南综合指数，金马甲综合指数，南方综合指数，江苏综合指数，福丽特综合指数，华夏综合指数，华中综合指数。
		addIndexToFavorites("NJSCAE", "南京" + "综合指数", "NJS100001", 0);
		addIndexToFavorites("ZNYPJY", "中南" + "综合指数", "ZNY100001", 1);
		addIndexToFavorites("JINMAJIA", "金马甲" + "综合指数", "JIN000100", 2);
		addIndexToFavorites("CNSCEE", "南方" + "综合指数", "CNS000001", 3);
		addIndexToFavorites("JSCAEE", "江苏" + "综合指数", "JSC100001", 4);
		addIndexToFavorites("WJYBK", "福丽特" + "综合指数", "WJY100001", 5);
		addIndexToFavorites("HUAXIACAE", "华夏" + "综合指数", "HUA000001", 6);
		addIndexToFavorites("HBCPRE", "华中" + "综合指数", "HBC000001", 7);

		// 添加默认自选
		// 添加默认自选行情，分别是现货黄金，现货白银，美原油连续，美元指数，欧元美元，澳元美元，英镑美元，美元日元
		addQuoteToWatchlist("WGJS", "现货黄金", "XAU", 0);
		addQuoteToWatchlist("WGJS", "现货白银", "XAG", 1);
		addQuoteToWatchlist("NYMEX", "美原油连续", "CONC", 2);
		addQuoteToWatchlist("WH", "美元指数", "USD", 3);
		addQuoteToWatchlist("WH", "欧元美元", "EURUSD", 4);
		addQuoteToWatchlist("WH", "澳元美元", "AUDUSD", 5);
		addQuoteToWatchlist("WH", "英镑美元", "GBPUSD", 6);
		addQuoteToWatchlist("WH", "美元日元", "USDJPY", 7);
	}

	private void migrateQuotes() {
		// For the flag_yb group and then the empty-named group, the list from the DAO built with
		// the extra true argument is passed to replaceAll on the DAO built without it, and both
		// DAOs are closed.
		CustomPriceDao dao = new CustomPriceDao(this, "flag_yb", true);
		ArrayList<CustomPrice> flagYbQuotes = dao.getAll();
		CustomPriceDao newDao = new CustomPriceDao(this, "flag_yb");
		newDao.replaceAll(flagYbQuotes);
		dao.close();
		newDao.close();

		dao = new CustomPriceDao(this, "", true);
		ArrayList<CustomPrice> quotes = dao.getAll();
		newDao = new CustomPriceDao(this, "");
		newDao.replaceAll(quotes);
		dao.close();
		newDao.close();
	}

	/**
	 * 添加一个指数到自选中
	 * 
	 * @param ex
	 *            例如WH
	 * @param codeName
	 *            例如美元指数
	 * @param code
	 *            例如USD
	 * @param position
	 *            例如0,表示位置为0，定义就行，不要重复
	 */
	private void addIndexToFavorites(String ex, String codeName, String code,
			int position) {

		CustomPriceDao dao = new CustomPriceDao(this, "flag_yb");
		CustomPrice customPrice = new CustomPrice();

		// Null arguments are skipped silently; a count above 9 means ten or more rows, so the
		// insert is refused with a toast.
		if (codeName != null && code != null && ex != null) {
			if (dao.getCount() > 9) {
				Toast.makeText(this, "最多10条自选", Toast.LENGTH_SHORT).show();
			} else {
				customPrice.setCodeName(codeName);
				customPrice.setCode(code);
				customPrice.setEx(ex);
				customPrice.setPosition(position);
				dao.insert(customPrice);
				dao.close();
			}
		}

	}

	/**
	 * 添加一个行情到我的自选中。 例如参数:ex=WGJS，codeName=现货黄金，code=XAU，position=0
	 * 则添加现货黄金
	 * 
	 * @param ex
	 *            代码,类型String 例如WGJS
	 * @param codeName
	 *            名称,类型String 例如现货黄金
	 * @param code
	 *            指标类型,类型String 例如XAU
	 * @param position
	 *            告诉位置，例如0, 类型int ，无不重复就行
	 */
	private void addQuoteToWatchlist(String ex, String codeName, String code,
			int position) {

		// Same steps as addIndexToFavorites, but against the hq group.
		CustomPriceDao dao = new CustomPriceDao(this, "hq");
		CustomPrice customPrice = new CustomPrice();

		if (codeName != null && code != null && ex != null) {
			if (dao.getCount() > 9) {
				Toast.makeText(this, "最多10条自选", Toast.LENGTH_SHORT).show();
			} else {
				customPrice.setCodeName(codeName);
				customPrice.setCode(code);
				customPrice.setEx(ex);
				customPrice.setPosition(position);
				dao.insert(customPrice);
				dao.close();
			}
		}
	}

	@Override
	public Resources getResources() {
		// Each call resets the shared configuration to defaults, so fontScale, for example,
		// returns to 1.0 whatever the system font size.
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		resources.updateConfiguration(configuration,
				resources.getDisplayMetrics());
		return resources;
	}

	@Override
	public void onBackPressed() {
		// Removes the pending delayed 925 so launchNextScreen cannot run twice, then sends it now;
		// super is not called, so back never just closes the splash.
		handler.removeMessages(925);
		handler.sendEmptyMessage(925);
	}

}
