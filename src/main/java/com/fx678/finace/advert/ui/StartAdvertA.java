/*
 * Shows the launch ad for the slot key passed as screen_size. When the stored key for that slot
 * matches, it loads the ad's title, link, image and countdown. The image comes from the saved file
 * (message 950) or through Glide, and a one-second countdown (message 951) ends in message 925 and
 * goToMain. A tap calls openAdPage; a left fling, the skip view and back all send 925, and both
 * exits first drop the pending messages.
 */
package com.fx678.finace.advert.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fx678.finace.R;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.home.ui.WebView_baseA;
import com.fx678.finace.common.launcher.CommonUtil;
import com.fx678.finace.common.launcher.WebViewLauncher;
import com.umeng.analytics.MobclickAgent;

public class StartAdvertA extends Activity {
	SharedPreferences prefs;
	private String adKey;
	private String version;
	private GestureDetector gestureDetector;
	private String screenSize;
	String imageFileName;
	private String adTitle;
	private String adUrl;
	private String oldAdKey;
	Bitmap bitmap;
	private String adImageUrl;
	private String adTime;

	/**
	 * Seconds left, parsed from the stored time; StartAdvertHandler decrements it.
	 */
	int countdown = 0;
	Handler handler = new StartAdvertHandler(this);
	private TextView skipView;
	private WebViewLauncher webViewLauncher;
	ImageView adImage;
	/**
	 * Built in the field initializer so that setupGestures in onCreate can use it.
	 */
	private GestureDetector.OnGestureListener gestureListener = new FlingGestureListener(this);
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advert_index);

		setupGestures();

		// Expects the extras that LogoA sets; the value is a slot key such as
		// ADVERT_LAUNCH_720_1280_1.
		screenSize = getIntent().getExtras().getString("screen_size");

		webViewLauncher = new WebViewLauncher();
		adImage = (ImageView) findViewById(R.id.native_adv);

		loadAdData();
	}

	private void loadAdData() {
		skipView = (TextView) findViewById(R.id.skip);
		skipView.setOnClickListener(new SkipClickListener(this));

		prefs = getSharedPreferences("com.fx678.finance.ad",
				Context.MODE_MULTI_PROCESS);
		String oldKey = prefs.getString("key" + screenSize, "");
		// A slot with no stored ad, such as a _1 variant that was never fetched, fails this check
		// and goes straight to the main screen.
		if (screenSize.equals(oldKey)) {
			adTitle = prefs.getString("title" + screenSize, "");
			adImageUrl = prefs.getString("image_url" + screenSize, "");
			adUrl = prefs.getString("url" + screenSize, "");
			adTime = prefs.getString("time" + screenSize, "");
			version = prefs.getString("v" + screenSize, "");
			oldAdKey = prefs.getString("key_old_adv" + screenSize, "");
			imageFileName = screenSize + "v" + version + ".png";
			adKey = prefs.getString("key" + screenSize, "");
			long freeSpace = CommonUtil.getFreeSpace();
			// time must be a decimal integer string; empty gives 0, which ends the countdown on
			// the first tick.
			if (adTime != null && !adTime.equals("")) {
				countdown = Integer.parseInt(adTime);
			} else {
				countdown = 0;
			}
			// 当可以写存储卡的时候加载图片
			if (CommonUtil.isSdcardMounted(this) && freeSpace > 20000) {
				handler.sendEmptyMessage(950);
			} else {
				Glide.with(this).load(
						adImageUrl)
						.placeholder(R.drawable.please_wait_loading).into(adImage);
			}
			// Queued after 950, so the image is handled before the first countdown tick.
			handler.sendEmptyMessage(951);

		} else {
			handler.sendEmptyMessage(925);
		}
	}
	
	final void goToMain() {
		
		// Dropping the pending messages stops a queued 925 or countdown tick from starting MainA a
		// second time.
		handler.removeMessages(925);
		handler.removeMessages(951);
		handler.removeMessages(950);
		
		Intent intent = new Intent(this, MainA.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		this.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out); // android的默认动画效果
	}

	@Override
	protected void onStart() {
		super.onStart();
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
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public void onBackPressed() {
		handler.sendEmptyMessage(925);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.skip_layout:
			handler.sendEmptyMessage(925);
			break;
		}
	}

	// 打开广告页面
	public void openAdPage() {
		handler.removeMessages(925);
		handler.removeMessages(951);
		handler.removeMessages(950);
		// MainA is started before the web page, so it sits beneath that page in the back stack.
		startActivity(new Intent(this, MainA.class));
		MobclickAgent.onEvent(this,
				"ADVERT_LAUNCH");
		MobclickAgent.onEvent(this, adKey);
		Intent intent = new Intent(this, WebView_baseA.class);
		intent.putExtra("web_url", adUrl);
		intent.putExtra("web_title", adTitle);
		startActivity(intent);
		finish();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's result, true for the fling and tap callbacks in FlingGestureListener,
		// decides whether the touch is consumed.
		return gestureDetector.onTouchEvent(event);
	}

	private void setupGestures() {
		gestureDetector = new GestureDetector(this, gestureListener); 
		gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));
	}
}
