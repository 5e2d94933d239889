/*
 * Drives a landscape quote screen. onCreate reads the launching intent's extras into fields and a
 * PriceData, and picks a day or night layout, with separate layouts when flag is "flag_yb". It
 * then builds the header, the period tabs and two popup menus before a chart fragment is placed.
 * Period taps flow through selectTimeType into showChart, which swaps time, K-line or tick
 * fragments built from buildArguments. Incoming quote strings and chart callbacks are handed to
 * the handler as numbered messages. The period and indicator persist in the "a1006_land"
 * preferences on pause, and both broadcast receivers are unregistered on pause and re-registered
 * on resume.
 */
package com.fx678.finace.alert.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cache.image.ImageCacheManager;
import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.callback.StringCallback;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.common.launcher.ActivityStyler;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.a1006.callback.ChartCallback;
import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.pricelist.fragment.Line_k_Fragment;
import com.fx678.finace.pricelist.fragment.Line_tick_Fragment;
import com.fx678.finace.pricelist.fragment.Line_time_Fragment;
import com.fx678.finace.account.store.UserSession;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * Serves three callback interfaces through onResult, onSelected, hide, show, isShowing,
 * onDataLoaded, showProgress and hideProgress; most of them just post a numbered message to
 * handler.
 */
public class PriceFALand extends BaseActivity implements ActionCallback, StringCallback, ChartCallback {

	/**
	 * Current quote; seeded in onCreate from intent extras and replaced on each updateQuote call.
	 */
	PriceData quote;
	private String stockCode;
	private String exchange;
	private String stockName;
	/**
	 * Kept as a string from the extras; parsed in onCreate to pick an entry of decimalFormats, and
	 * passed unchanged to every chart fragment.
	 */
	private String decimalIndex;
	private String comeFrom;
	private String lastPrice;
	private String lastClose;

	private LayoutInflater inflater;
	private String selectedType;
	private int selectedIndex = 0;
	/**
	 * Previous close parsed by updateQuote; while it is not positive the percent change stays 0.
	 */
	private float lastCloseValue = 0;

	private QuoteParser quoteParser = new QuoteParser();
	/**
	 * Indexed by the parsed "decimal" extra, so only "0" to "4" are valid; "2" picks the third
	 * entry, twoDecimalFormat.
	 */
	private DecimalFormat[] decimalFormats = { NumberFormats.noDecimalFormat, NumberFormats.oneDecimalFormat, NumberFormats.twoDecimalFormat,
			NumberFormats.threeDecimalFormat, NumberFormats.fourDecimalFormat };

	/**
	 * UI updates are routed through this handler by message code; it is built with this activity
	 * during field initialization, before onCreate runs.
	 */
	final Handler handler = new PriceFALandHandler(this);

	private ImageView arrowView;
	private TextView priceView;
	private TextView changeView;
	private TextView changeRateView;
	private TextView timeView;
	/**
	 * These four hold resource ids, not colors; callers turn the color ids into ARGB values with
	 * getResources().getColor each time.
	 */
	int textColorNormal;
	int textColorSelected;
	int tabBackground;
	int tabSelectedBackground;

	@ViewInject(R.id.titlename)
	TextView titleView;
	@ViewInject(R.id.text_bid)
	TextView bidView;
	@ViewInject(R.id.text_ask)
	TextView askView;
	@ViewInject(R.id.text_open)
	TextView openView;
	@ViewInject(R.id.text_yes)
	TextView highView;
	@ViewInject(R.id.text_lowest)
	TextView lowView;
	@ViewInject(R.id.text_todayhighest)
	TextView volumeView;

	/**
	 * The "a1006_land" preferences: onPause stores timeValue, indexValue and timeflag, and
	 * showChart stores "k_flag" and "fenbi_show".
	 */
	SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * timeValue indexes timeMenuIds and indexValue indexes indexMenuIds; every period tab change
	 * except the minute tab resets timeValue to -1.
	 */
	int timeValue;
	int indexValue;
	/**
	 * Set here to "day", "week", "month" or "min5"; read in initControls to restore the K-line
	 * period and passed to Line_k_Fragment.
	 */
	String timeflag;
	private Line_k_Fragment.SetTypeReceiver_land setTypeReceiver;
	Line_tick_Fragment.ShowTickReceiver_land tickReceiver;
	@ViewInject(R.id.rg_title)
	LinearLayout panel;

	PopupWindow timePopup, indicatorPopup;
	private View timeMenuView, indicatorMenuView;

	public String flag;
	/**
	 * Track whether each receiver is currently registered, so register and unregister calls stay
	 * paired.
	 */
	boolean indexReceiverOn, tickReceiverOn;
	boolean spareFlag;
	static boolean active; // 横屏页是否在前台
	/**
	 * Counts live instances: onCreate increments and onDestroy decrements it, so active stays true
	 * when a new instance is created before an old one is destroyed, as the restart in onNewIntent
	 * does.
	 */
	private static int instanceCount;
	/**
	 * Set by onPause only for receivers it actually unregistered, so onResume re-registers exactly
	 * those.
	 */
	private boolean indexReceiverPaused, tickReceiverPaused;
	/**
	 * True while a K-line period is shown; onPause saves timeValue, indexValue and timeflag only
	 * while it holds.
	 */
	boolean kFlag;
	private ProgressBar progressBar;
	RadioButton minuteButton, macdButton;
	String[] timeNames, indicatorNames;
	/**
	 * restoring makes the next showIndicatorMenu or showTimeMenu call check the saved radio button
	 * instead of opening a popup; each such call clears it.
	 */
	boolean restoring, timeMenuShown;
	IntentFilter indexFilter, tickFilter;

	/**
	 * Receivers are unregistered inside try blocks because unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered; the flags change only after
	 * a call succeeds.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (indexReceiverOn) {
			try {
				unregisterReceiver(setTypeReceiver);
				indexReceiverOn = false;
				indexReceiverPaused = true;
			} catch (Exception ignored) {
			}
		}
		if (tickReceiverOn) {
			try {
				unregisterReceiver(tickReceiver);
				tickReceiverOn = false;
				tickReceiverPaused = true;
			} catch (Exception ignored) {
			}
		}
		// These puts are only buffered in prefsEditor; the commit chained after the "tickFlagLand"
		// put below writes them too, so without it they would be lost.
		if (kFlag) {
			prefsEditor.putInt("timeValue", timeValue);
			prefsEditor.putInt("indexValue", indexValue);
			prefsEditor.putString("timeflag", timeflag);
		}
		prefsEditor.putString("tickFlagLand", "tickFlagLand").commit();
		MyApplication.logger.info("timeValue->" + timeValue + ",indexValue->" + indexValue + ",timeflag->" + timeflag);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// prefsEditor is created here, so onPause relies on onResume having run first, which the
		// activity lifecycle ensures.
		prefsEditor = prefs.edit();
		if (indexReceiverPaused) {
			indexReceiverPaused = false;
			registerIndexReceiver();
		}
		if (tickReceiverPaused) {
			tickReceiverPaused = false;
			registerTickReceiver();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instanceCount--;
		active = instanceCount > 0;
		ImageCacheManager.getInstance().unregister(this);
	}

	/**
	 * The action bar home button posts message 111, the same code onBackPressed sends.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				handler.sendEmptyMessage(111);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Names over 10 characters drop to 18sp; shorter ones keep the layout's size.
	 */
	private void showTitle() {
		TextView title = (TextView) findViewById(R.id.text_title);
		if (stockName.length() > 10) {
			title.setTextSize(18f);
		}
		title.setText(stockName);
	}

	private void bindViews() {
		priceView = (TextView) findViewById(R.id.text_price);
		arrowView = (ImageView) findViewById(R.id.image_arrow);
		changeRateView = (TextView) findViewById(R.id.text_percent);
		changeView = (TextView) findViewById(R.id.text_change);
		timeView = (TextView) findViewById(R.id.text_time);
		sendMessageCode(912);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before any content is set, so it precedes super.onCreate
		// and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		instanceCount++;
		active = true;

		// Assumes the launching intent carries extras and a non-null "flag"; flag.equals below
		// would throw otherwise.
		Bundle bundle = getIntent().getExtras();
		flag = bundle.getString("flag");
		// Both themes use the same normal text color id; only the selected color and the tab
		// backgrounds differ.
		if (UserSession.isNightMode(this)) {
			if (flag.equals("flag_yb")) {
				setContentView(R.layout.alert_align_land);
			} else {
				setContentView(R.layout.pricefaland_night);
			}
			this.textColorNormal = R.color.hold_bg_up_day;
			this.textColorSelected = R.color.text_white_night;
			this.tabBackground = R.drawable.button_tab_night;
			this.tabSelectedBackground = R.drawable.button_tab_selected_night;
		} else {
			if (flag.equals("flag_yb")) {
				setContentView(R.layout.alert_align_land_day);
			} else {
				setContentView(R.layout.pricefaland);
			}
			this.textColorNormal = R.color.hold_bg_up_day;
			this.textColorSelected = R.color.text_white;
			this.tabBackground = R.drawable.button_tab;
			this.tabSelectedBackground = R.drawable.button_tab_selected;
		}

		ImageCacheManager.getInstance().register(this);
		// Injection runs after setContentView so the @ViewInject fields resolve against the layout
		// just chosen.
		ViewUtils.inject(this);

		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ActivityStyler.apply(this);
		prefs = getSharedPreferences("a1006_land", MODE_PRIVATE);
		inflater = LayoutInflater.from(this);

		stockCode = bundle.getString("code");
		exchange = bundle.getString("ex");
		stockName = bundle.getString("name");
		selectedType = bundle.getString("selected");
		decimalIndex = bundle.getString("decimal");
		comeFrom = bundle.getString("come4");
		lastClose = bundle.getString("lastclose");
		lastPrice = bundle.getString("last");

		kFlag = bundle.getBoolean("k_flag");
		timeflag = bundle.getString("timeflag");

		// timeValue and indexValue are read from the extras only when the K-line flag is set;
		// otherwise they stay 0.
		if (kFlag) {
			timeValue = bundle.getInt("timeValue");
			indexValue = bundle.getInt("indexValue");
		}

		quote = new PriceData();
		quote.setPriceCode(stockCode);
		quote.setPriceExcode(exchange);

		quote.setPriceLast(bundle.getString("last"));
		quote.setPriceOpen(bundle.getString("open"));
		quote.setPriceHigh(bundle.getString("high"));
		quote.setPriceLow(bundle.getString("low"));
		quote.setPriceLastClose(lastClose);
		quote.setPriceUpDown(bundle.getString("updown"));
		quote.setPriceUpDownRate(bundle.getString("updownrate"));
		quote.setPriceQuoteTime(bundle.getString("time"));

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		// Throws if "decimal" is missing, non-numeric or outside 0 to 4.
		priceFormat = decimalFormats[Integer.parseInt(decimalIndex)];

		candleMode = true;

		// Both actions end in "land"; the index action is the one sendIndexBroadcast sends.
		indexFilter = new IntentFilter();// 创建IntentFilter对象
		indexFilter.addAction("com.fx678.finace.a1006.receiver.index." + "land");
		tickFilter = new IntentFilter();
		tickFilter.addAction("com.fx678.finace.a1006.receiver.tick." + "land");

		// initViews must follow the setup above: initControls reads flag, and its first
		// selectTimeType call uses prefs, buildArguments and the handler.
		initViews();
		Message msgUpdate = handler.obtainMessage();
		msgUpdate.what = 903;
		msgUpdate.obj = quote;
		// The quote seeded from the extras is posted as message 903 one second later.
		handler.sendMessageDelayed(msgUpdate, 1000);

	}

	private void sendMessageCode(int i) {
		handler.sendEmptyMessage(i);
	}

	DecimalFormat priceFormat;

	/**
	 * Derives the change and percent from the last price and previous close. Example: close "100",
	 * last "102.5" gives change 2.5 and update 2.5, so the up arrow and red colors are used and
	 * both texts get a "+" prefix. Price and arrow are dimmed to half alpha and message 914 is
	 * posted 300 ms later; resetAlpha is what sets them back to full opacity.
	 */
	public void updateQuote(PriceData quote) {
		this.quote = quote;
		lastCloseValue = quoteParser.toFloat(this.quote.getPriceLastClose());
		float change = quoteParser.toFloat(this.quote.getPriceLast()) - lastCloseValue;
		float update = 0;
		// Guarded so a previous close that is not positive never divides; update then stays 0.
		if (lastCloseValue > 0) {
			update = (change / lastCloseValue) * 100;
		}
		float price = quoteParser.toFloat(this.quote.getPriceLast());
		arrowView.setAlpha(0.5f);
		// Color follows price minus close, while the "+" below follows update; with a zero close,
		// a rise is colored red but shown without "+".
		if (price - lastCloseValue > 0) {
			arrowView.setVisibility(View.VISIBLE);
			arrowView.setImageResource(R.drawable.up);
			priceView.setTextColor(getResources().getColor(R.color.up_red));
			changeRateView.setTextColor(getResources().getColor(R.color.up_red));
			changeView.setTextColor(getResources().getColor(R.color.up_red));
		} else if (price - lastCloseValue < 0) {
			arrowView.setVisibility(View.VISIBLE);
			arrowView.setImageResource(R.drawable.down);
			priceView.setTextColor(getResources().getColor(R.color.hold_bg_up_normal));
			changeRateView.setTextColor(getResources().getColor(R.color.hold_bg_up_normal));
			changeView.setTextColor(getResources().getColor(R.color.hold_bg_up_normal));

		} else {
			arrowView.setVisibility(View.GONE);
			if (UserSession.isNightMode(this)) {
				priceView.setTextColor(getResources().getColor(R.color.text_color_night));
				changeRateView.setTextColor(getResources().getColor(R.color.text_color_night));
				changeView.setTextColor(getResources().getColor(R.color.text_color_night));
			} else {
				priceView.setTextColor(getResources().getColor(R.color.white));
				changeRateView.setTextColor(getResources().getColor(R.color.white));
				changeView.setTextColor(getResources().getColor(R.color.white));
			}
		}
		priceView.setAlpha(0.5f);
		priceView.setText(String.valueOf(priceFormat.format(price)));
		if (update > 0) {
			changeRateView.setText("+" + NumberFormats.twoDecimalFormat.format(update) + "%");
			changeView.setText("+" + priceFormat.format(change));
		} else {
			changeRateView.setText(NumberFormats.twoDecimalFormat.format(update) + "%");
			changeView.setText(priceFormat.format(change));
		}
		// A zero last price overrides all three texts with formatted zeros; with close 100 the
		// change would otherwise show -100.
		if (price == 0) {
			priceView.setText(String.valueOf(priceFormat.format(price)));
			changeRateView.setText(NumberFormats.twoDecimalFormat.format(price) + "%");
			changeView.setText(priceFormat.format(price));
		}
		timeView.setText(quoteParser.formatTime(this.quote.getPriceQuoteTime()));
		handler.sendEmptyMessageDelayed(914, 300);
	}

	/**
	 * Any exception here, such as from a view not yet bound, is ignored.
	 */
	final void resetAlpha() {
		try {
			priceView.setAlpha(1);
			arrowView.setAlpha(1);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Compares value with referencePrice from onSelected: above gives up_red, below gives
	 * hold_bg_up_normal, and equal or no reference gives black by day and -1 at night, which as an
	 * ARGB int is opaque white.
	 */
	int getChangeColor(String value) {
		if (referencePrice == null) {
			if (!UserSession.isNightMode(this))
				return Color.BLACK;
			else
				return -1;
		} else if (Double.parseDouble(value) > Double.parseDouble(referencePrice)) {
			return getResources().getColor(R.color.up_red);
		} else if (Double.parseDouble(value) < Double.parseDouble(referencePrice)) {
			return getResources().getColor(R.color.hold_bg_up_normal);
		} else {
			if (!UserSession.isNightMode(this))
				return Color.BLACK;
			else
				return -1;
		}
	}

	// 初始化
	private void initViews() {
		showTitle();
		bindViews();
		initControls();
	}

	/**
	 * When kFlag is set, restoring is raised so showIndicatorMenu only checks the saved indicator.
	 * For "min5" it is raised again so showTimeMenu only checks the saved minute period, without
	 * opening its popup; checking a button fires its group's listener.
	 */
	public void initControls() {
		minuteButton = (RadioButton) findViewById(R.id.line_button_min5);
		macdButton = (RadioButton) findViewById(R.id.k_button_macd);
		// The "flag_yb" variant has its own period labels and no month tab, so the month listener
		// is attached only in the other variant.
		if (flag.equals("flag_yb")) {
			timeNames = getResources().getStringArray(R.array.timeNames_land_yb);
		} else {
			timeNames = getResources().getStringArray(R.array.timeNames_land);
		}
		indicatorNames = getResources().getStringArray(R.array.indicatorNames_land);

		initTimePopup();
		initIndicatorPopup();

		findViewById(R.id.line_button_tick).setOnClickListener(clickListener);
		findViewById(R.id.k_button_day).setOnClickListener(clickListener);
		findViewById(R.id.k_button_week).setOnClickListener(clickListener);
		findViewById(R.id.line_button_min5).setOnClickListener(clickListener);
		findViewById(R.id.btn_fenbi).setOnClickListener(new PriceFALandOptionClick(this));

		if (!flag.equals("flag_yb")) {
			findViewById(R.id.k_button_month).setOnClickListener(clickListener);
		}

		// A checked MACD tab opens the indicator popup; otherwise the current indexValue is
		// broadcast unchanged.
		macdButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (macdButton.isChecked()) {
					showIndicatorMenu();
				} else {
					sendIndexBroadcast();
				}
			}
		});

		// This button only closes whichever popups exist.
		findViewById(R.id.k_button_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (timePopup != null) {
					timePopup.dismiss();
				}
				if (indicatorPopup != null) {
					indicatorPopup.dismiss();
				}
			}
		});
		MyApplication.logger.debug("----k_flag---" + kFlag + "  ,  timeflag--->" + timeflag);
		if (kFlag) {
			restoring = true;
			showIndicatorMenu();
			// The two id arrays order their tabs differently, so the same period sits at a
			// different index: day is ybTimeButtonIds[1] but timeButtonIds[2].
			if (timeflag.equals("day")) {// 日K
				if (flag.equals("flag_yb")) {
					selectTimeType(ybTimeButtonIds[1]);
				} else {
					selectTimeType(timeButtonIds[2]);
				}
			} else if (timeflag.equals("week")) {
				if (flag.equals("flag_yb")) {
					selectTimeType(ybTimeButtonIds[2]);
				} else {
					selectTimeType(timeButtonIds[3]);
				}
			} else if (timeflag.equals("month")) {
				// Month uses timeButtonIds in both variants.
				selectTimeType(timeButtonIds[4]);
			} else if (timeflag.equals("min5")) {// 5分钟K
				restoring = true;
				minuteButton.setChecked(true);
				if (flag.equals("flag_yb")) {
					selectTimeType(ybTimeButtonIds[3]);
				} else {
					selectTimeType(timeButtonIds[1]);
				}
			} else {
				// Any other timeflag falls back to the first tab, the tick view.
				selectTimeType(timeButtonIds[0]);
			}
		} else {
			selectTimeType(timeButtonIds[0]);
		}
	}

	/**
	 * Tab order for the standard layout; ybTimeButtonIds orders the "flag_yb" tabs, which have no
	 * month tab and put the minute tab last.
	 */
	int[] timeButtonIds = { R.id.line_button_tick, R.id.line_button_min5, R.id.k_button_day, R.id.k_button_week, R.id.k_button_month };
	int[] ybTimeButtonIds = { R.id.line_button_tick, R.id.k_button_day, R.id.k_button_week, R.id.line_button_min5 };

	/**
	 * The tick tab clears the indicator choice, disables the MACD tab and shows the time chart;
	 * day, week and month enable MACD and show the K-line chart. The minute tab only records
	 * "min5" and opens the period popup, returning before any tab is restyled or chart replaced.
	 */
	public void selectTimeType(int whichButton) {
		if (whichButton == R.id.line_button_tick) {
			if (indicatorMenuView != null) {
				RadioGroup rg = (RadioGroup) indicatorMenuView.findViewById(R.id.rg_popup);
				rg.clearCheck();
			}

			macdButton.setText("MACD");
			macdButton.setTextColor(getResources().getColor(textColorNormal));
			macdButton.setEnabled(false);
			kFlag = false;
			timeMenuShown = false;
			timeValue = -1;
			showChart(0);
		} else if (whichButton == R.id.k_button_day) {
			macdButton.setEnabled(true);
			macdButton.setTextColor(getResources().getColor(textColorSelected));
			kFlag = true;
			timeMenuShown = false;
			timeValue = -1;
			timeflag = "day";
			showChart(1);
		} else if (whichButton == R.id.k_button_week) {
			timeflag = "week";
			macdButton.setEnabled(true);
			macdButton.setTextColor(getResources().getColor(textColorSelected));
			kFlag = true;
			timeMenuShown = false;
			timeValue = -1;
			showChart(1);
		} else if (whichButton == R.id.k_button_month) {
			timeflag = "month";
			macdButton.setEnabled(true);
			macdButton.setTextColor(getResources().getColor(textColorSelected));
			kFlag = true;
			timeMenuShown = false;
			timeValue = -1;
			showChart(1);
		} else if (whichButton == R.id.line_button_min5) {// 分钟
			timeflag = "min5";
			showTimeMenu();
			return;
		}
		// Every tab of the active variant is reset to the plain style before the chosen one is
		// highlighted below.
		if (flag.equals("flag_yb")) {
			for (int i = 0; i < ybTimeButtonIds.length; i++) {
				findViewById(ybTimeButtonIds[i]).setBackgroundResource(tabBackground);
				RadioButton buttonThis = (RadioButton) findViewById(ybTimeButtonIds[i]);
				buttonThis.setTextColor(getResources().getColor(textColorNormal));
			}
		} else {
			for (int i = 0; i < timeButtonIds.length; i++) {
				findViewById(timeButtonIds[i]).setBackgroundResource(tabBackground);
				RadioButton buttonThis = (RadioButton) findViewById(timeButtonIds[i]);
				buttonThis.setTextColor(getResources().getColor(textColorNormal));
			}
		}

		findViewById(whichButton).setBackgroundResource(tabSelectedBackground);
		RadioButton button = (RadioButton) findViewById(whichButton);
		button.setTextColor(getResources().getColor(textColorSelected));
		// Clearing the minute popup's checked period and restoring the "分钟" label mark that no
		// minute period is current.
		if (timeMenuView != null) {
			RadioGroup rg = (RadioGroup) timeMenuView.findViewById(R.id.rg_popup);
			rg.clearCheck();
		}
		minuteButton.setText("分钟");
	}

	/**
	 * In restore mode only the saved period is checked and no popup appears; a timeValue of 0 or
	 * -1 leaves the group unchecked.
	 */
	private void showTimeMenu() {
		timeMenuShown = true;
		if (restoring) {
			MyApplication.logger.debug("timeValue->" + timeValue);
			if (timeValue > 0)
				((RadioButton) timeMenuView.findViewById(timeMenuIds[timeValue])).setChecked(true);
			restoring = false;
			return;
		}
		// Offsets the popup left of the minute tab using integer division: on a 1080 px wide
		// screen x = 154 - 270 = -116, and the popup itself is 270 px wide.
		int x = ScreenUtil.getScreenWidth(getActivityContext()) / 7 - ScreenUtil.getScreenWidth(getActivityContext()) / 4;
		timePopup.showAsDropDown(minuteButton, x, -1);
	}

	// 与PriceFA相同的菜单id: PriceFALandPeriodSelector/PriceFALandPeriodChecked按这些id取位置, 指标顺序同Line_k_Fragment.indexNames
	int[] timeMenuIds = { R.id.kline_min5, R.id.kline_min5, R.id.kline_min15, R.id.kline_min30, R.id.kline_min60,
			R.id.kline_min2h, R.id.kline_min4h };

	/**
	 * indexValue indexes this array; index 0 is MACD, which the restore check in showIndicatorMenu
	 * skips because it requires indexValue > 0.
	 */
	int[] indexMenuIds = { R.id.kline_index_macd, R.id.kline_index_rsi, R.id.kline_index_boll, R.id.kline_index_kdj, R.id.kline_index_cci, R.id.kline_index_psy };

	/**
	 * Same restore rule as showTimeMenu; otherwise the popup opens under the MACD tab with the
	 * same offset.
	 */
	final void showIndicatorMenu() {
		if (restoring) {
			if (indexValue > 0)
				((RadioButton) indicatorMenuView.findViewById(indexMenuIds[indexValue])).setChecked(true);
			restoring = false;
		} else {
			int x = ScreenUtil.getScreenWidth(getActivityContext()) / 7 - ScreenUtil.getScreenWidth(getActivityContext()) / 4;
			indicatorPopup.showAsDropDown(macdButton, x, -1);
		}
	}

	/**
	 * Creates the receiver once, then unregisters before registering so repeated calls never
	 * register it twice; a failed call leaves indexReceiverOn as it was.
	 */
	final void registerIndexReceiver() {
		if (setTypeReceiver == null)
			setTypeReceiver = new Line_k_Fragment.SetTypeReceiver_land();
		if (indexReceiverOn) {
			try {
				unregisterReceiver(setTypeReceiver);
				indexReceiverOn = false;
			} catch (Exception ignored) {
			}
		}
		if (!indexReceiverOn) {
			try {
				registerReceiver(setTypeReceiver, indexFilter);// 注册Broadcast
				indexReceiverOn = true;
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * The action matches indexFilter, so a registered SetTypeReceiver_land receives indexValue.
	 */
	final void sendIndexBroadcast() {
		Intent intent = new Intent();// 创建Intent对象
		intent.setAction("com.fx678.finace.a1006.receiver.index.land");
		intent.putExtra("indexValue", indexValue);
		sendBroadcast(intent);// 发送广播
	}

	/**
	 * Set true in onCreate and false only when the tick panel is shown.
	 */
	boolean candleMode = true;

	/**
	 * which 0 and 1 replace chart_view with the time or K-line fragment and post message 22 or 11
	 * after 200 ms; 2 puts the tick fragment in chart_tick_view, registering the tick receiver
	 * first. Any other value commits an empty transaction.
	 */
	public void showChart(int which) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_ENTER_MASK);
		// 图表切换
		if (which == 0) {// 分时

			// "k_flag" is stored as the string "true" or "false" here, while onCreate reads k_flag
			// as a boolean extra.
			prefs.edit().putString("k_flag", "false").commit();
			Fragment line_time = new Line_time_Fragment();
			Bundle timeBundle = buildArguments();
			line_time.setArguments(timeBundle);
			transaction.replace(R.id.chart_view, line_time);
			handler.sendEmptyMessageDelayed(22, 200);
		} else if (which == 1) {// K线
			prefs.edit().putString("k_flag", "true").commit();
			Fragment line_k = new Line_k_Fragment();
			Bundle kBundle = buildArguments();
			// Only the K-line fragment gets timeflag on top of the shared arguments.
			kBundle.putString("timeflag", timeflag);
			line_k.setArguments(kBundle);
			transaction.replace(R.id.chart_view, line_k);
			handler.sendEmptyMessageDelayed(11, 200);
		} else if (which == 2) {// 右侧分笔
			prefs.edit().putBoolean("fenbi_show", true).commit();
			candleMode = false;
			registerTickReceiver();
			Fragment line_tick_show = new Line_tick_Fragment();
			Bundle fenbiBundle = buildArguments();
			line_tick_show.setArguments(fenbiBundle);
			transaction.replace(R.id.chart_tick_view, line_tick_show);
		}
		transaction.commit();
	}

	/**
	 * Every fragment gets the same arguments: identity and price fields captured in onCreate, the
	 * four p_ extras copied straight from the launching intent, and the current indexValue and
	 * timeValue.
	 */
	private Bundle buildArguments() {
		Bundle fragmentArgs = new Bundle();
		fragmentArgs.putString("flag", flag);

		fragmentArgs.putString("code", stockCode);
		fragmentArgs.putString("ex", exchange);
		fragmentArgs.putString("name", stockName);
		fragmentArgs.putString("decimal", decimalIndex);
		fragmentArgs.putString("last", lastPrice);
		fragmentArgs.putString("lastclose", lastClose);
		fragmentArgs.putString("selected", selectedType);
		fragmentArgs.putBoolean("show_flag", true);

		fragmentArgs.putString("p_start", getIntent().getExtras().getString("p_start"));
		fragmentArgs.putString("p_middle", getIntent().getExtras().getString("p_middle"));
		fragmentArgs.putString("p_end", getIntent().getExtras().getString("p_end"));
		fragmentArgs.putString("p_draw", getIntent().getExtras().getString("p_draw"));
		fragmentArgs.putInt("indexValue", indexValue);
		fragmentArgs.putInt("timeValue", timeValue);
		return fragmentArgs;
	}

	@Override
	public void onResult(String data) {
		if (data.contains("newstitle")){
			return;
		}
		PriceData quote_temp = null;
		if (data.indexOf("{") >= 0 && data.indexOf("}") >= 0) {
			quote_temp = quoteParser.parseQuote(data, null);
		}
		if (quote_temp != null && quote_temp.getPriceCode() != null && stockCode.equals(quote_temp.getPriceCode())) {
			Message msg = handler.obtainMessage();
			msg.what = 913;
			msg.obj = quote_temp;
			handler.sendMessage(msg);
		}
	}

	public void registerTickReceiver() {
		if (tickReceiver == null)
			tickReceiver = new Line_tick_Fragment.ShowTickReceiver_land();
		if (tickReceiverOn) {
			try {
				unregisterReceiver(tickReceiver);
				tickReceiverOn = false;
			} catch (Exception ignored) {
			}
		}
		if (!tickReceiverOn) {
			try {
				registerReceiver(tickReceiver, tickFilter);// 注册Broadcast
				tickReceiverOn = true;
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Intent newintent = new Intent(this, PriceFALand.class);
		Bundle bundle = intent.getExtras();
		stockCode = bundle.getString("code");
		exchange = bundle.getString("ex");
		stockName = bundle.getString("name");
		selectedType = bundle.getString("selected");
		decimalIndex = bundle.getString("decimal");
		comeFrom = bundle.getString("come4");
		newintent.putExtras(bundle);
		startActivity(newintent);
		finish();
	}

	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Posts message 111 before the default back handling finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		handler.sendEmptyMessage(111);
		super.onBackPressed();
	}

	/**
	 * Set by onSelected; stays null until the first chart selection, so getChangeColor falls back
	 * to the neutral color.
	 */
	String referencePrice;

	@Override
	public void onSelected(KData data, String ref) {
		referencePrice = ref;
		Message msg = handler.obtainMessage();
		msg.obj = applyChange(data);
		msg.what = 942;
		handler.sendMessage(msg);
	}

	/**
	 * Stores the close minus referencePrice in turnover and the same change as a percentage in
	 * amplitude. Example: close "105", reference "100" gives change 5 and amplitude 5; the
	 * reference must parse as a non-zero number.
	 */
	private KData applyChange(KData data) {
		String change = priceFormat.format(Double.parseDouble(data.getClose()) - Double.parseDouble(referencePrice));
		String ampli = NumberFormats.twoDecimalFormat.format((Double.parseDouble(data.getClose()) - Double.parseDouble(referencePrice))
				/ Double.parseDouble(referencePrice) * 100);
		data.setTurnover(change);
		data.setAmplitude(ampli);
		return data;
	}

	@Override
	public void hide() {
		handler.sendEmptyMessage(944);
	}

	@Override
	public void show() {
		handler.sendEmptyMessage(943);
	}

	@Override
	public boolean isShowing() {
		return panel.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onDoubleTap() {
	}

	@Override
	public void onDataLoaded() {
		handler.sendEmptyMessageDelayed(222, 500);
	}

	/**
	 * Colors by sign alone: positive gives up_red, negative gives hold_bg_up_normal, and zero
	 * gives black by day or -1 (white) at night; value must parse as a double.
	 */
	int getSignColor(String value) {
		if (Double.parseDouble(value) > 0)
			return getResources().getColor(R.color.up_red);

		else if (Double.parseDouble(value) < 0)
			return getResources().getColor(R.color.hold_bg_up_normal);
		else {
			if (!UserSession.isNightMode(this))
				return Color.BLACK;
			else
				return -1;
		}
	}

	/**
	 * Shared by the period tabs; each tap is routed by view id into selectTimeType.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			selectTimeType(view.getId());
		}
	};

	/**
	 * Builds the minute-period popup once from the night or day layout, hiding the 2h and 4h
	 * choices in the "flag_yb" variant; check changes go to PriceFALandPeriodSelector.
	 */
	@SuppressWarnings("deprecation")
	private void initTimePopup() {
		if (timePopup == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			if (UserSession.isNightMode(getActivityContext()))
				timeMenuView = layoutInflater.inflate(R.layout.line_time_land_night, null);
			else
				timeMenuView = layoutInflater.inflate(R.layout.line_time_land, null);
			if (flag.equals("flag_yb")) {
				timeMenuView.findViewById(R.id.kline_min2h).setVisibility(View.GONE);
				timeMenuView.findViewById(R.id.kline_min4h).setVisibility(View.GONE);
			}
			RadioGroup rg = ((RadioGroup) timeMenuView.findViewById(R.id.rg_popup));
			rg.setOnCheckedChangeListener(new PriceFALandPeriodSelector(this));

			// Group and popup width are a quarter of the screen width; the height is the group's
			// layout height.
			int widthTemp = ScreenUtil.getScreenWidth(getActivityContext()) / 4;
			ViewGroup.LayoutParams para = rg.getLayoutParams();
			para.width = widthTemp;
			rg.setLayoutParams(para);
			timePopup = new PopupWindow(timeMenuView, widthTemp, para.height);
		}
		timePopup.setFocusable(true);
		timePopup.setOutsideTouchable(true);
		// The background drawable lets outside touches dismiss the popup, which older platform
		// versions need alongside setOutsideTouchable.
		timePopup.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Same construction as initTimePopup for the indicator list, with check changes handled by
	 * PriceFALandPeriodChecked.
	 */
	@SuppressWarnings("deprecation")
	private void initIndicatorPopup() {
		if (indicatorPopup == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			if (UserSession.isNightMode(getActivityContext()))
				indicatorMenuView = layoutInflater.inflate(R.layout.k_index_land_night, null);
			else
				indicatorMenuView = layoutInflater.inflate(R.layout.k_index_land, null);
			RadioGroup rg = ((RadioGroup) indicatorMenuView.findViewById(R.id.rg_popup));
			rg.setOnCheckedChangeListener(new PriceFALandPeriodChecked(this));
			int widthTemp = ScreenUtil.getScreenWidth(getActivityContext()) / 4;
			ViewGroup.LayoutParams para = rg.getLayoutParams();
			para.width = widthTemp;
			rg.setLayoutParams(para);
			indicatorPopup = new PopupWindow(indicatorMenuView, widthTemp, para.height);
		}
		indicatorPopup.setFocusable(true);
		indicatorPopup.setOutsideTouchable(true);
		indicatorPopup.setBackgroundDrawable(new BitmapDrawable());
	}
}
