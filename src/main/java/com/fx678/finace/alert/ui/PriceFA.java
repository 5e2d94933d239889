/*
 * Shows the quote detail screen for one instrument. onCreate reads code, exchange, decimal count
 * and a starting quote from the launch extras. It fills the price header and hosts chart fragments
 * (time-share, K-line, tick), which switchFragment swaps in. Tab clicks and two popup radio menus
 * set timeFlag, timeValue and indexValue. These reach the fragments through getInfoBundle and
 * reach K-line receivers through an index broadcast. Quote updates arrive as handler messages 903
 * or 913, and updateQuote redraws the header. onResume restores the selection saved under the
 * "a1006_land" preferences and then clears that store. Favourites live in a CustomPriceDao chosen
 * by flag.
 */
package com.fx678.finace.alert.ui;

import android.content.Context;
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
import android.widget.Toast;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.callback.StringCallback;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.common.launcher.ActivityStyler;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1004.model.CustomPrice;
import com.fx678.finace.a1006.callback.ChartCallback;
import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.pricelist.fragment.Line_k_Fragment;
import com.fx678.finace.pricelist.fragment.Line_tick_Fragment;
import com.fx678.finace.pricelist.fragment.Line_time_Fragment;
import com.fx678.finace.pricelist.fragment.PlaceholderFragment;
import com.fx678.finace.account.store.UserSession;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 行情图表页面
 */
public class PriceFA extends BaseActivity implements
		ActionCallback, StringCallback, ChartCallback {
	@ViewInject(R.id.tv_close)
	TextView priceHeader;
	@ViewInject(R.id.volume)
	TextView volumeView;
	@ViewInject(R.id.amount)
	TextView amountView;
	/**
	 * Baseline close from the last onSelected call. formatChange divides by it, and
	 * getPriceColor compares against it, treating null as "no baseline".
	 */
	String lastCloseText;

	private ProgressBar progressBar;
	/**
	 * Picked from dfs by the "decimal" extra in onCreate. It formats every price and absolute
	 * change shown in the header.
	 */
	DecimalFormat df;
	
	/** 基本信息参数 */
	private String code, exCode, codeName, exName, decimalNumber;

	/**
	 * Taken once from the "last" extra and passed unchanged to fragments by getInfoBundle.
	 * updateQuote does not refresh it.
	 */
	private String lastPrice;
	
	TextView priceView,changePercentView,changeView,lastCloseView,openView,highView,lowView,timeView;
	private ImageView ivArrow;
	
	/**
	 * Recomputed from each quote in updateQuote. A value of zero or below turns off the percent
	 * calculation.
	 */
	private float lastClose = 0f;
	private QuoteParser quoteParser = new QuoteParser();
	/**
	 * Latest quote drawn. onCreate seeds it from the extras and each updateQuote replaces it.
	 * getInfoBundle reads its time.
	 */
	PriceData quote;
	private String lastCloseStr;
	
	/**
	 * Decides whether the favourite button adds or removes. refreshFavoriteState sets it from the
	 * database, and showFavoriteToast sets it after each change.
	 */
	private boolean isFav;
	/**
	 * Value of the "come4" extra. When it equals "notification", the home and back paths first
	 * launch MainA.
	 */
	private String fromSource;
	// 不显示公告的交易所
	private String noticeHiddenExchanges = "WGJS,LME,GJZS,WH,NYMEX,COMEX,IPE,NYBOT";
	
	/**
	 * Category from the "selected" extra. It is stored as the favourite's ex value and appended to
	 * the analytics tag.
	 */
	private String selected;
	/**
	 * Set true by onResume when the saved "tickFlagLand" marker is found.
	 */
	boolean sign = false;
	/**
	 * Tick panel on/off, flipped by PriceFAOptionClick.
	 */
	boolean isPendingTick;

	private ViewGroup chartContainer;
	/**
	 * One of "day", "week", "month" or "min5", set by selectTab. It is passed to the K-line
	 * fragment and the landscape page, and stays null until a K-line tab or saved state sets it.
	 */
	String timeFlag;
	private String tickFlagValue;
	private LayoutInflater inflater;
	boolean isKLine;//是否处在K线页面
	/**
	 * Set true when the minute menu is shown, and false when any other tab is selected.
	 */
	boolean isFullScreen;
	private Line_k_Fragment.SetTypeReceiver setTypeReceiver;
	Line_tick_Fragment.ShowTickReceiver tickReceiver;
	long lastTime;
	PopupWindow timeMenu;
	private View timeMenuView;
	PopupWindow indexMenu;
	private View indexMenuView;
	/**
	 * Either "flag_yb" or, when the extra is missing, "hq". It chooses layouts, the tab set, the
	 * time menu entries and the favourites table.
	 */
	public String flag;
	IntentFilter indexFilter, tickFilter;
	/**
	 * These flags make unregisterReceiver run only for a receiver this activity registered. They
	 * are cleared only when the unregister call succeeds.
	 */
	boolean isSetTypeReceiverRegistered;
	boolean isTickReceiverRegistered;
	RadioButton timeButton, indexButton;
	String[] timeMenuText, indexMenuText;
	/**
	 * True from onCreate until the tick fragment is shown by switchFragment(TYPE_FT).
	 */
	boolean choseTimeMenu = true;
	/**
	 * When true, the next showTimeMenu or showIndexMenu only checks the saved radio button instead
	 * of popping up the menu, then resets the flag.
	 */
	boolean isFirstShow;

	@ViewInject(R.id.l_panel)
	LinearLayout l_panel;
	@ViewInject(R.id.title)
	TextView titleView;
	@ViewInject(R.id.open_val)
	TextView openValView;
	@ViewInject(R.id.max_val)
	TextView maxValView;
	@ViewInject(R.id.min_val)
	TextView minValView;
	/**
	 * Parallel to codes: getNewsCode returns codes[i] for the matching exchanges[i]. For example,
	 * "JINMAJIA" gives "wsgg03".
	 */
	String[] exchanges = { "NJSCAE", "ZNYPJY", "JINMAJIA",
			"CNSCEE", "JSCAEE", "WJYBK", "HUAXIACAE", "HBCPRE", "LNDDWJS" };
	String[] codes = { "wsgg01", "wsgg02", "wsgg03", "wsgg04",
			"wsgg05", "wsgg06", "wsgg07", "wsgg08", "wsgg09" };
	/**
	 * Indexed by the decimal count, so the "decimal" extra "2" selects twoDecimalFormat. onCreate
	 * needs a numeric value from 0 to 4, otherwise parseInt or the array access throws.
	 */
	private DecimalFormat[] dfs = { NumberFormats.noDecimalFormat,
			NumberFormats.oneDecimalFormat, NumberFormats.twoDecimalFormat,
			NumberFormats.threeDecimalFormat, NumberFormats.fourDecimalFormat };

	/**
	 * Created on the main thread with no looper argument, so every case below runs on the UI
	 * thread. Any what value without a case goes on to PriceFAHandler.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				sendIndexBroadcast();
				break;
			case 111:
				finish();
				break;
			case 903:
				updateQuote((PriceData) msg.obj);
				break;
			case 914:
				restoreAlpha();
				break;
			default:
				// 其余消息(2/11/222/273/912/913/942/943/944...)由PriceFAHandler处理
				priceFAHandler.handleMessage(msg);
				break;
			}
		}
	};
	private final Handler priceFAHandler = new PriceFAHandler(this);

	/**
	 * Index into timeMenuId for the chosen minute period. Any non-minute tab sets it to -1, and it
	 * starts at 0.
	 */
	public int timeValue = 0;
	/**
	 * Index into indexMenuId for the chosen indicator. sendIndexBroadcast sends it as the
	 * "indexValue" extra.
	 */
	public int indexValue = 0;
	/**
	 * onResume picks tabs by position, so order matters. timeTabIds is time-share, minutes, day,
	 * week, month. ybTimeTabIds is time-share, day, week, minutes, with no month tab.
	 */
	int[] timeTabIds = { R.id.fs_tab_h, R.id.time_tab_min_menu, R.id.day_tab_h, R.id.week_tab_h, R.id.month_tab_h };
	int[] ybTimeTabIds = { R.id.fs_tab_h, R.id.day_tab_h, R.id.week_tab_h, R.id.time_tab_min_menu };
	View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			selectTab(v.getId());
		}
	};
	/**
	 * An entry's position becomes timeValue. The first two entries are equal and the listener loop
	 * stops at the first match, so checking that button yields 0.
	 */
	int[] timeMenuId = { R.id.kline_min5, R.id.kline_min5, R.id.kline_min15, R.id.kline_min30, R.id.kline_min60, R.id.kline_min2h, R.id.kline_min4h };
	int[] indexMenuId = { R.id.kline_index_macd, R.id.kline_index_rsi, R.id.kline_index_boll, R.id.kline_index_kdj, R.id.kline_index_cci, R.id.kline_index_psy };

	/**
	 * Set per theme in onCreate. selectTab uses them to style the normal and highlighted tabs.
	 */
	int normalTextColor, selectedTextColor, normalBackground, selectedBackground;

	/**
	 * Fragment kinds accepted by switchFragment. TYPE_FT targets a second container, so the tick
	 * chart sits beside the main chart.
	 */
	final private static int TYPE_FS = 0;
	final private static int TYPE_K = 1;
	final private static int TYPE_FT = 2;
	final private static int TYPE_PLACEHOLDER = -1;
	final private static String FLAG_YB = "flag_yb";
	final private static String FROM_NOTIFICATION = "notification";

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume so the analytics session is closed.
		MobclickAgent.onPause(this);
		
		// Both receivers are dropped while paused. onResume does not re-register them, so the tick
		// receiver returns only when switchFragment(TYPE_FT) runs again.
		if (isSetTypeReceiverRegistered) {
			try {
				unregisterReceiver(setTypeReceiver);
				isSetTypeReceiverRegistered = false;
			} catch (Exception e) {
			}
		}
		if (isTickReceiverRegistered) {
			try {
				unregisterReceiver(tickReceiver);
				isTickReceiverRegistered = false;
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The store holds what the landscape chart left behind: "k_flag",
		// "timeflag", "timeValue", "indexValue" and "tickFlagLand".
		SharedPreferences data = getSharedPreferences("a1006_land", Context.MODE_PRIVATE);
		try {
			String k = data.getString("k_flag", "");
			String tflag = data.getString("tickFlagLand", "");
			// The marker is used once and blanked at once, although the finally block also wipes
			// the whole store.
			if ("tickFlagLand".equals(tflag)) {
				sign = true;
				data.edit().putString("tickFlagLand", "").commit();
			}
			// An empty "k_flag" means nothing was saved, and the current tab is kept.
			if (!k.equals("")) {
				if (k.equals("true")) {
					isKLine = true;
					indexValue = data.getInt("indexValue", 0);
					String tFlag = data.getString("timeflag", timeFlag);
					// With isFirstShow set, showIndexMenu only checks the saved indicator button.
					// The group listener then stores indexValue and broadcasts it.
					isFirstShow = true;
					showIndexMenu();
					// Same non-minute period as before: the fragment is kept and message 1 only
					// re-sends the indicator broadcast.
					if (tFlag.equals(timeFlag) && !tFlag.equals("min5")) {
						mHandler.sendEmptyMessage(1);
					} else if (tFlag.equals(timeFlag) && tFlag.equals("min5")) {
						// Same "min5" period: if the saved minute index differs, showTimeMenu
						// checks that button and its listener reloads the K-line fragment.
						int timeValue1 = data.getInt("timeValue", 1);
						if (timeValue1 == timeValue) {
							mHandler.sendEmptyMessage(1);
						} else {
							timeValue = timeValue1;
							isFirstShow = true;
							showTimeMenu();
						}
					} else {
						// A different period is adopted and its tab chosen by position for the
						// current flag. For example, "week" under flag_yb selects ybTimeTabIds[2],
						// and otherwise timeTabIds[3].
						timeFlag = tFlag;
						if (timeFlag.equals("day")) {
							if (flag.equals(FLAG_YB))
								selectTab(ybTimeTabIds[1]);
							else
								selectTab(timeTabIds[2]);
						} else if (timeFlag.equals("week")) {
							if (flag.equals(FLAG_YB))
								selectTab(ybTimeTabIds[2]);
							else
								selectTab(timeTabIds[3]);
						} else if (timeFlag.equals("month")) {
							// Only timeTabIds is used here, since ybTimeTabIds has no month tab.
							selectTab(timeTabIds[4]);
						} else if (timeFlag.equals("min5")) {
							int timeValue1 = data.getInt("timeValue", 1);
							MyApplication.logger.debug("timeValue_temp->"
									+ timeValue1 + ",timeValue->" + timeValue);
							if (timeValue1 == timeValue) {
								mHandler.sendEmptyMessage(1);
							} else {
								timeValue = timeValue1;
								isFirstShow = true;
								if (flag.equals(FLAG_YB))
									selectTab(ybTimeTabIds[3]);
								else
									selectTab(timeTabIds[1]);
							}
						}
					}
				} else {
					// Any value other than "true" means the landscape page ended on the time-share
					// chart.
					isKLine = false;
					selectTab(timeTabIds[0]);
					mHandler.sendEmptyMessage(1);
				}
			} else {
				mHandler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
		} finally {
			// Always runs, so saved landscape state is applied at most once, even after an
			// exception.
			data.edit().clear().commit();
			mHandler.sendEmptyMessage(2);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void setTitleText() {
		TextView txt_title = (TextView) findViewById(R.id.tv_title);
		// Names longer than 10 characters drop to 18sp so the title fits.
		if (codeName.length() > 10) {
			txt_title.setTextSize(18.0F);
		}
		txt_title.setText(codeName);
	}
	
	/**
	 * Binds the header views that updateQuote writes. This must happen before the first 903
	 * message, which onCreate posts one second later.
	 */
	private void findQuoteViews() {
		this.chartContainer = ((ViewGroup) findViewById(R.id.chart));
		this.priceView = ((TextView) findViewById(R.id.lastclose));
		this.ivArrow = ((ImageView) findViewById(R.id.iv_arrow));
		this.changePercentView = ((TextView) findViewById(R.id.lastclose_h));
		this.changeView = ((TextView) findViewById(R.id.lastclose_range));
		this.openView = ((TextView) findViewById(R.id.info_open_l));
		this.highView = ((TextView) findViewById(R.id.info_high_l));
		this.lowView = ((TextView) findViewById(R.id.info_low_l));
		this.lastCloseView = ((TextView) findViewById(R.id.info_open_h));
		this.timeView = ((TextView) findViewById(R.id.lastclose_time));
		// Despite its name, sendMessageDelayedById posts immediately with no delay.
		sendMessageDelayedById(912);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		// Exchanges that have a fixed news code open that feed with "1" as the first argument.
		// Others are looked up by exchange and code, with type "N" for news or "A" for notices.
		case R.id.ll_news:
			if (!getNewsCode().equals("")) {
				Navigator.startRssNewsByOid(getContext(), "1", getNewsCode(), "新闻");
			} else {
				Navigator.startRssNewsWithCode(getContext(), getExchange(),
						code, "N", "新闻");
			}
			break;
		case R.id.ll_notice:
			if (!getNewsCode().equals("")) {
				Navigator.startRssNewsByOid(getContext(), "1", getNewsCode(), "公告");
			} else {
				Navigator.startRssNewsWithCode(getContext(), getExchange(),
						code, "A", "公告");
			}
			break;
		case R.id.ll_alert:
			// The price and change extras are copied from the header text, so they match whatever
			// updateQuote last drew.
			Intent alertIntent = new Intent(this, AlertPriceA.class);
			alertIntent.putExtra("code", code);
			alertIntent.putExtra("ex", exCode);
			alertIntent.putExtra("name", codeName);
			alertIntent.putExtra("ex_name", exName);
			alertIntent.putExtra("df", decimalNumber);
			alertIntent.putExtra("price", priceView.getText().toString().trim());
			alertIntent
					.putExtra("change", changeView.getText().toString().trim());
			alertIntent.putExtra("change100", changePercentView.getText()
					.toString().trim());

			startActivity(alertIntent);

			break;
		case R.id.ll_favourite:
			// isFav chooses the action, and both paths update isFav and the button through
			// showFavoriteToast.
			if (isFav) {
				removeFromFavorite(code);
			} else {
				addToFavorite(codeName, code, selected);
			}
			break;
		}

	}
	
	/**
	 * 添加到自选
	 */
	private void addToFavorite(String codeName, String code, String categroy) {
		// Each flag has its own favourites store because flag is passed to the DAO.
		CustomPriceDao dao = new CustomPriceDao(this, flag);
		// The count before inserting becomes the new position, so the item is appended. With 3
		// stored, it gets position 3.
		int count = dao.getCount();
		CustomPrice cusPrice = new CustomPrice();
		if (codeName != null && code != null && categroy != null) {
			// The limit is 20: a 21st add is refused when 20 are already stored, and no insert
			// happens.
			if (dao.getCount() > 19) {
				Toast.makeText(this, "最多20条自选", Toast.LENGTH_SHORT).show();
				dao.close();
			} else {
				// 插入一条记录
				cusPrice.setCodeName(codeName);
				cusPrice.setCode(code);
				cusPrice.setEx(categroy);
				cusPrice.setPosition(count);
				dao.insert(cusPrice);
				dao.close();
				showFavoriteToast(true);
			}

		}
	}

	/**
	 * 从自选中删除
	 * 
	 * @param code
	 */
	private void removeFromFavorite(String code) {
		// A null code leaves the list and button unchanged.
		CustomPriceDao dao = new CustomPriceDao(this, flag);
		if (code != null) {
			dao.deleteByCode(code);
			dao.close();
			showFavoriteToast(false);
			// Runs after the delete, so the rows re-read and handed back to updateAll no longer
			// include the removed code.
			updateFavoriteList();

		}
	}

	/**
	 * 刷新自选列表顺序
	 */
	private void updateFavoriteList() {
		CustomPriceDao dao = new CustomPriceDao(this,flag);
		dao.updateAll(dao.getAll());
		dao.close();

	}

	/**
	 * 判断code 是否在自选中
	 * 
	 * @param code
	 * @return
	 */
	private boolean isFavoriteStock(String code) {
		// Returns false without a database query when code is null.
		boolean result = false;
		CustomPriceDao dao = new CustomPriceDao(this,flag);
		if (code != null) {
			result = dao.exists(code);
			dao.close();
		}
		return result;
	}

	/**
	 * 根据收藏状态,更新title button
	 * 
	 * @param isFavourite
	 */
	private void updateFavoriteButton(boolean isFavourite) {
		// Four looks: favourite or not, each in the dark or light theme. Only the "not favourite"
		// case uses white text and the add icon in both themes.
		if (isFavourite) {// 已经在自选
			if (UserSession.isDarkMode(this)) {
				((LinearLayout) findViewById(R.id.ll_favourite))
						.setBackgroundColor(getResources().getColor(
								R.color.dark_news_red));
				((TextView) findViewById(R.id.tv_favourite))
						.setTextColor(getResources().getColor(R.color.white));
				((ImageView) findViewById(R.id.iv_favourite))
						.setImageResource(R.drawable.xo_get_favorite);
			} else {
				((LinearLayout) findViewById(R.id.ll_favourite))
						.setBackgroundColor(getResources().getColor(
								R.color.white));
				((TextView) findViewById(R.id.tv_favourite))
						.setTextColor(getResources().getColor(R.color.black));
				((ImageView) findViewById(R.id.iv_favourite))
						.setImageResource(R.drawable.xo_get);
			}
		} else {// 不在自选
			((TextView) findViewById(R.id.tv_favourite)).setTextColor(getResources().getColor(R.color.white));
			((ImageView) findViewById(R.id.iv_favourite)).setImageResource(R.drawable.xo_add_favorite);
			if (UserSession.isDarkMode(this)) {
				((LinearLayout) findViewById(R.id.ll_favourite))
						.setBackgroundColor(getResources().getColor(
								R.color.dark_news_red_time));
			} else {
				((LinearLayout) findViewById(R.id.ll_favourite))
						.setBackgroundColor(getResources().getColor(
								R.color.news_red_time));
			}
		}
	}

	/**
	 * The database is read here, at onCreate, so the button matches the stored state.
	 */
	private void refreshFavoriteState() {
		// 判断是否在自选中
		isFav = isFavoriteStock(code);
		// 更新
		updateFavoriteButton(isFav);
	}

	private void showFavoriteToast(boolean isAdd) {
		// isFav is set from the action just taken rather than re-read from the database.
		isFav = isAdd;
		if (isFav) {
			Toast.makeText(PriceFA.this, "添加自选成功", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(PriceFA.this, "删除自选成功", Toast.LENGTH_SHORT)
					.show();
		}
		updateFavoriteButton(isFav);

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				// When opened from a notification, MainA is brought to the top (clearing
				// activities above it) with "come4" = "alert_notify" before this page closes.
				if (fromSource != null && FROM_NOTIFICATION.equals(fromSource)) {
					Intent intent = new Intent(getContext(), MainA.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("come4", "alert_notify");
					startActivity(intent);
				}
				// Finishing goes through message 111, so it happens after this menu callback
				// returns.
				mHandler.sendEmptyMessage(111);
				result = true;
			break;
			
			default:
				result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// A missing "flag" extra falls back to "hq", which selects the ordinary quote layouts and
		// the K-line extra message in switchFragment.
		flag = bundle.getString("flag");
		if (flag == null) {
			flag = "hq";
		}
		if (UserSession.isDarkMode(this)) {
			if (flag.equals("flag_yb")) {
				setContentView(R.layout.actvity_price_search);
			} else {
				setContentView(R.layout.actvity_price);
			}
			setStatusBarColor(R.color.dark_title_bg);
			// Both themes use the same normal text colour. Only the selected colour and
			// backgrounds differ.
			normalTextColor = R.color.normal_text_color_in_module;
			selectedTextColor = R.color.dark_text;
			normalBackground = R.drawable.dark_rd_2;
			selectedBackground = R.drawable.dark_rd_1;
		} else {
			if (flag.equals("flag_yb")) {
				setContentView(R.layout.actvity_price_search_light);
			} else {
				setContentView(R.layout.actvity_price_light);
			}
			setStatusBarColor(R.color.title_bg);
			normalTextColor = R.color.normal_text_color_in_module;
			selectedTextColor = R.color.text;
			normalBackground = R.drawable.rd_2;
			selectedBackground = R.drawable.rd_1;
		}
		// Must follow setContentView so that the @ViewInject fields find their views.
		ViewUtils.inject(this);
		
		if (flag.equals(FLAG_YB)) {
			// The flag_yb screen has no price alert. Its notice button is INVISIBLE rather than
			// GONE, so it still takes space.
			findViewById(R.id.ll_alert).setVisibility(View.GONE);
			findViewById(R.id.ll_notice).setVisibility(View.INVISIBLE);
		}
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		ActivityStyler.apply(this);
		
		inflater = LayoutInflater.from(this);
		code = bundle.getString("code");

		exCode = bundle.getString("ex");

		// Listed exchanges hide the notice button completely, in either flag mode.
		if (noticeHiddenExchanges.indexOf(exCode) >= 0) {
			findViewById(R.id.ll_notice).setVisibility(View.GONE);
		}
		
		codeName = bundle.getString("name");
		exName = bundle.getString("ex_name");
		selected = bundle.getString("selected");

		decimalNumber = bundle.getString("decimal");
		
		fromSource = bundle.getString("come4");
		
		lastCloseStr = bundle.getString("lastclose");
		lastPrice = bundle.getString("last");
		
		// Seeded from the extras so the header can be drawn before any live quote arrives through
		// onResult.
		quote = new PriceData();
		
		quote.setCode(code);
		quote.setEx(exCode);
		quote.setLast(bundle.getString("last"));
		quote.setOpen(bundle.getString("open"));
		quote.setHigh(bundle.getString("high"));
		quote.setLow(bundle.getString("low"));
		quote.setLastClose(lastCloseStr);
		quote.setUpdown(bundle.getString("updown"));
		quote.setUpdownRate(bundle.getString("updownrate"));
		quote.setTime(bundle.getString("time"));

		progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
		tickFlagValue = "";

		// 统计
		String tags = flag.equals(FLAG_YB) ? "WEN_" + selected
				: "MARKET_" + selected;
		Navigator.trackEvent(getContext(), tags);

		// 更新行情
		df = dfs[Integer.parseInt(decimalNumber)];
		choseTimeMenu = true;
		// Action strings match those sent by sendIndexBroadcast and expected by the tick receiver.
		// The filters must exist before any register call uses them.
		indexFilter = new IntentFilter();
		indexFilter.addAction("com.fx678.finace.a1006.receiver.index");
		tickFilter = new IntentFilter();
		tickFilter.addAction("com.fx678.finace.a1006.receiver.tick");
		// 加载XML里面的内容
		initViews();

		// 判断是否在自选
		refreshFavoriteState();

		this.mHandler.sendEmptyMessageDelayed(273, 1000L);
		// The seeded quote is drawn through the same 903 path as live updates, one second after
		// creation.
		Message msg = this.mHandler.obtainMessage();
		msg.what = 903;
		msg.obj = quote;
		this.mHandler.sendMessageDelayed(msg, 1000L);
	}
	
	public String getExchange() {
		return exCode;
	}
	
	/**
	 * Linear lookup in the parallel arrays. The empty result makes onClick use the
	 * exchange-and-code news route.
	 */
	public String getNewsCode() {
		for (int i = 0; i < exchanges.length; i++) {
			if (exchanges[i].equals(exCode)) {
				return codes[i];
			}
		}
		return "";
	}
	
	private void sendMessageDelayedById(int resId) {
		this.mHandler.sendEmptyMessage(resId);
	}
	
	public void updateQuote(PriceData q) {
		quote = q;
		// Change and percent come from last minus lastClose. For example, lastClose 100 and last
		// 101.5 give change 1.5 and percent 1.5, shown as "+1.50%" and, with two decimals,
		// "+1.50".
		lastClose = quoteParser.toFloat(quote.getLastClose());
		float tempChange = quoteParser.toFloat(quote.getLast()) - lastClose;
		float tempChangePercent = 0f;
	
		// A close of zero or below leaves the percent at 0, so no division by zero happens.
		if (lastClose > 0) {
			tempChangePercent = tempChange / lastClose * 100f;
		}
		
		float lastFloat = quoteParser.toFloat(quote.getLast());
		
		// Dimmed here and restored by message 914 a hundred milliseconds later, so each update
		// briefly flashes the price.
		ivArrow.setAlpha(0.5f);
		priceView.setAlpha(0.5f);
		
		// Red with an up arrow above the close, green with a down arrow below it. When equal, the
		// arrow is hidden and a neutral theme colour is used.
		if (lastFloat - lastClose > 0) {
			ivArrow.setVisibility(View.VISIBLE);
			ivArrow.setImageResource(R.drawable.arrow_up);
			priceView.setTextColor(getResources().getColor(R.color.red));
			changePercentView.setTextColor(getResources().getColor(R.color.red));
			changeView.setTextColor(getResources().getColor(R.color.red));
		} else if (lastFloat - lastClose < 0) {
			ivArrow.setVisibility(View.VISIBLE);
			ivArrow.setImageResource(R.drawable.arrow_down);
			priceView.setTextColor(getResources().getColor(R.color.green));
			changePercentView.setTextColor(getResources().getColor(R.color.green));
			changeView.setTextColor(getResources().getColor(R.color.green));
		} else {
			ivArrow.setVisibility(View.GONE);
			if (UserSession.isDarkMode(PriceFA.this)) {
				priceView.setTextColor(getResources().getColor(R.color.title_color_night));
				changePercentView.setTextColor(getResources().getColor(R.color.title_color_night));
				changeView.setTextColor(getResources().getColor(R.color.title_color_night));
			} else {
				priceView.setTextColor(getResources().getColor(R.color.black));
				changePercentView.setTextColor(getResources().getColor(R.color.black));
				changeView.setTextColor(getResources().getColor(R.color.black));
			}
		}
		String tempPrice = String.valueOf(df.format(lastFloat));
		// Prices over 7 characters switch to 30sp. Nothing in this method restores the larger
		// size.
		if (tempPrice.length() > 7)
			priceView.setTextSize(30f);
		priceView.setText(tempPrice);

		// Only positive values get an explicit "+", because the formatter already writes the "-"
		// for negatives.
		if (tempChangePercent > 0) {
			changePercentView.setText("+"
					+ NumberFormats.twoDecimalFormat.format(tempChangePercent) + "%");

			changeView.setText("+" + df.format(tempChange));
		} else {
			changePercentView.setText(NumberFormats.twoDecimalFormat
					.format(tempChangePercent) + "%");

			changeView.setText( df.format(tempChange));
		}

		// A last price of zero replaces all three fields with formatted zeros, such as "0.00%",
		// while the colours chosen above stay as they are.
		if (lastFloat == 0) {
			priceView.setText( String.valueOf(df.format(lastFloat)));
			changePercentView.setText(NumberFormats.twoDecimalFormat
					.format(lastFloat) + "%");
			changeView.setText(df.format(lastFloat));
		}
		float openFloat = quoteParser.toFloat(quote.getOpen());
		openView.setText(String.valueOf(df.format(openFloat)));
		lastCloseView.setText(String.valueOf(df.format(lastClose)));
		float highFloat = quoteParser.toFloat(quote.getHigh());
		highView.setText(df.format(highFloat));
		float lowFloat = quoteParser.toFloat(quote.getLow());
		lowView.setText(df.format(lowFloat));
		timeView.setText(quoteParser.formatTime(quote.getTime()));

		mHandler.sendEmptyMessageDelayed(914, 100);
	}
	
	final void restoreAlpha() {
		// Exceptions are ignored so a late 914 message cannot crash if the views are gone.
		try {
			priceView.setAlpha(1f);
			ivArrow.setAlpha(1f);
		} catch (Exception e) {
		}
	}
	
	final int getChangeColor(String change) {
		// Parses change as a double: above zero is red, below zero is green, and zero is white or
		// black by theme. A value that is not numeric throws NumberFormatException.
		return Double.parseDouble(change) > 0 ? getResources().getColor(
				R.color.red) : Double.parseDouble(change) < 0 ? getResources()
				.getColor(R.color.green) : UserSession.isDarkMode(this) ? Color.WHITE : Color.BLACK;
	}
	
	private void initViews() {
		// Order matters. selectTab, reached through initRadioButtons, needs the buttons and menus,
		// and updateQuote needs the views from findQuoteViews.
		setTitleText();
		findQuoteViews();
		initRadioButtons();
		hideNewsButton();
	}
	/**
	 * 注册接收指标参数的广播
	 */
	final void registerSetTypeReceiver() {
		// Unregisters any earlier registration before registering again, so the receiver is never
		// registered twice.
		if (setTypeReceiver == null) {
			setTypeReceiver = new Line_k_Fragment.SetTypeReceiver();
		}
		if (isSetTypeReceiverRegistered) {
			try {
				unregisterReceiver(setTypeReceiver);
				isSetTypeReceiverRegistered = false;
			} catch (Exception e) {
			}
		}
		if (!isSetTypeReceiverRegistered) {
			try {
				registerReceiver(setTypeReceiver, indexFilter);
				isSetTypeReceiverRegistered = true;
			} catch (Exception e) {

			}
		}
	}
	/** 显示RadioButtons */
	public void initRadioButtons() {
		timeButton = (RadioButton) findViewById(R.id.time_tab_min_menu);
		indexButton = (RadioButton) findViewById(R.id.idx_menu);
		// The flag_yb time menu uses its own string array and has four tabs. Only hq wires the
		// month tab.
		if (flag.equals(FLAG_YB)) {
			timeMenuText = getResources().getStringArray(R.array.ybppt_time_menu);
		} else {
			timeMenuText = getResources().getStringArray(R.array.hq_time_menu);
		}
		indexMenuText = getResources().getStringArray(R.array.macd_tabs);
		findViewById(timeTabIds[0]).setOnClickListener(tabClickListener);
		findViewById(timeTabIds[1]).setOnClickListener(tabClickListener);
		findViewById(timeTabIds[2]).setOnClickListener(tabClickListener);
		findViewById(timeTabIds[3]).setOnClickListener(tabClickListener);
		if (!flag.equals(FLAG_YB))
			findViewById(timeTabIds[4]).setOnClickListener(tabClickListener);

		// Both menus are built before selectTab, because selectTab clears their radio groups when
		// they exist.
		initTimeMenu();
		initIndexMenu();
		selectTab(timeTabIds[0]);
		// 分笔按钮: 开关右侧分笔列表
		findViewById(R.id.btn_fenbi).setOnClickListener(new PriceFAOptionClick(this));
		indexButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showIndexMenu();
			}
		});
		// Opens the landscape chart at checked index 1 with the current period.
		findViewById(R.id.option_menu).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openLandPage(1, timeFlag);
			}
		});

	}

	/** 选择时间TAB */
	public void selectTab(int id) {
		
		// Time-share resets the indicator choice, shows "MACD" on a disabled indicator button, and
		// sets timeValue to -1 before loading its fragment.
		if (id == R.id.fs_tab_h) {
			if (indexMenuView != null)
				 ((RadioGroup) indexMenuView.findViewById(R.id.radioGroup1))
						.clearCheck();

			indexButton.setText("MACD");
			indexButton.setTextColor(getResources().getColor(
					normalTextColor));
			indexButton.setEnabled(false);
			isKLine = false;
			isFullScreen = false;
			timeValue = -1;
			switchFragment(TYPE_FS);
		} else if (id == R.id.day_tab_h) {
			// Day, week and month enable the indicator button, set timeFlag, and reload the K-line
			// fragment, which reads timeFlag through its arguments.
			indexButton.setEnabled(true);
			indexButton.setTextColor(getResources().getColor(
					selectedTextColor));
			isKLine = true;
			isFullScreen = false;
			timeValue = -1;
			timeFlag = "day";
			switchFragment(TYPE_K);
		} else if (id == R.id.week_tab_h) {
			timeFlag = "week";
			indexButton.setEnabled(true);
			indexButton.setTextColor(getResources().getColor(
					selectedTextColor));
			isKLine = true;
			isFullScreen = false;
			timeValue = -1;
			switchFragment(TYPE_K);
		} else if (id == R.id.month_tab_h) {
			timeFlag = "month";
			indexButton.setEnabled(true);
			indexButton.setTextColor(getResources().getColor(
					selectedTextColor));
			isKLine = true;
			isFullScreen = false;
			timeValue = -1;
			switchFragment(TYPE_K);
		} else if (id == R.id.time_tab_min_menu) {
			// The minute tab only opens the menu and returns early. The fragment loads when a menu
			// item is picked, and tab styling is left unchanged.
			timeFlag = "min5";
			showTimeMenu();
			return;
		}
		// Every tab in the current set is reset to normal, then the chosen id is highlighted.
		int max = 0;
		if (flag.equals(FLAG_YB))
			max = ybTimeTabIds.length;
		else
			max = timeTabIds.length;
		if (flag.equals(FLAG_YB))
			for (int i = 0; i < max; i++) {
				findViewById(ybTimeTabIds[i]).setBackgroundResource(
						normalBackground);
				((RadioButton) findViewById(ybTimeTabIds[i]))
						.setTextColor(getResources().getColor(
								normalTextColor));
			}
		else
			for (int i = 0; i < max; i++) {
				findViewById(timeTabIds[i]).setBackgroundResource(
						normalBackground);
				((RadioButton) findViewById(timeTabIds[i]))
						.setTextColor(getResources().getColor(
								normalTextColor));
			}
		findViewById(id).setBackgroundResource(selectedBackground);
		((RadioButton) findViewById(id)).setTextColor(getResources()
				.getColor(selectedTextColor));

		// clearCheck fires the listener with -1, which matches no menu id, so no fragment switch
		// happens. The label resets to the generic minutes text.
		if (timeMenuView != null)
			((RadioGroup) timeMenuView.findViewById(R.id.radioGroup1))
					.clearCheck();
		timeButton.setText("分钟");

	}
	
	/**
	 * 显示时间选择下拉菜单
	 */
	private void showTimeMenu() {
		isFullScreen = true;
		// Checking a button makes the group listener switch to the K-line fragment and dismiss the
		// menu. A timeValue of 0 or below skips the check.
		if (isFirstShow) {
			if (timeValue > 0) {
				((RadioButton) timeMenuView.findViewById(timeMenuId[timeValue]))
						.setChecked(true);
			}
			isFirstShow = false;
		} else {
			// The menu is shifted left of the button by screen/4 minus screen/7. On a 1080px
			// screen, the offset is 154 - 270 = -116 and the popup is 270px wide.
			int width = ScreenUtil.getScreenWidth(getContext()) / 7;
			int quarterWidth = ScreenUtil.getScreenWidth(getContext()) / 4;
			timeMenu.showAsDropDown(timeButton, width - quarterWidth, -1);
		}
	}
	
	/**
	 * 显示指标选择下拉菜单
	 */
	final void showIndexMenu() {
		if (isFirstShow) {
			// Unlike the time menu, index 0 is also checked here, so the first indicator can be
			// restored.
			if (indexValue >= 0) {
				((RadioButton) indexMenuView.findViewById(indexMenuId[indexValue]))
						.setChecked(true);
			}
			isFirstShow = false;
		} else {
			int width = ScreenUtil.getScreenWidth(getContext()) / 7;
			int quarterWidth = ScreenUtil.getScreenWidth(getContext()) / 4;
			indexMenu.showAsDropDown(indexButton, width - quarterWidth, -1);
		}
	}
	
	/**
	 * 发送指标参数设置广播
	 */
	final void sendIndexBroadcast() {
		Intent setIndexIntent = new Intent();
		// The action matches indexFilter, so setTypeReceiver gets it when registered, along with
		// any other receiver of that action.
		setIndexIntent.setAction("com.fx678.finace.a1006.receiver.index");
		setIndexIntent.putExtra("indexValue", indexValue);
		sendBroadcast(setIndexIntent);
	}
	
	
	/** 隐藏新闻按钮 */
	public void hideNewsButton() {
		if (flag.equals(FLAG_YB))
			findViewById(R.id.ll_news).setVisibility(View.GONE);
	}
	/** 切换fragment */
	
	public void switchFragment(int type) {
		Fragment newFragment = null;
		// The transaction is committed at the end and runs asynchronously, after this method
		// returns.
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		if (type == TYPE_FS) {
			newFragment = new Line_time_Fragment();
			newFragment.setArguments(getInfoBundle());
			transaction.replace(R.id.fragment_container, newFragment);
			mHandler.sendEmptyMessageDelayed(22, 200);
			// Tapping the time-share chart opens the landscape page at index 0.
			findViewById(R.id.fragment_container)
					.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openLandPage(0, timeFlag);
				}
			});
		} else if (type == TYPE_K) {
			newFragment = new Line_k_Fragment();
			Bundle infos = getInfoBundle();
			// The K-line fragment also receives the current period, on top of the shared bundle.
			infos.putString("timeflag", timeFlag);
			newFragment.setArguments(infos);
			transaction.replace(R.id.fragment_container, newFragment);
			mHandler.sendEmptyMessageDelayed(11, 200);
			if (flag.equals("hq")) {
				mHandler.sendEmptyMessageDelayed(961, 2000);
			}
		} else if (type == TYPE_FT) {
			choseTimeMenu = false;
			// The tick receiver is registered just before the tick fragment goes into its own
			// container.
			registerTickReceiver();
			newFragment = new Line_tick_Fragment();
			newFragment.setArguments(getInfoBundle());
			transaction.replace(R.id.fragment_container2, newFragment);
		} else if (type == TYPE_PLACEHOLDER) {
			newFragment = new PlaceholderFragment();
			transaction.replace(R.id.fragment_container, newFragment);
		}
		transaction.commit();
	}
	
	/** 获取Activity至各个fragment间共享的数据 */
	private Bundle getInfoBundle() {
		// Starts from the launch extras so other values pass through, then overwrites them with
		// the current state. indexValue, timeValue and k_flag reflect the moment of the call.
		Bundle bundle = getIntent().getExtras();
		bundle.putString("flag", flag);
		bundle.putString("code", code);
		bundle.putString("ex", exCode);
		bundle.putString("name", codeName);
		bundle.putString("decimal", decimalNumber);
		bundle.putString("last", lastPrice);

		bundle.putString("lastclose", lastCloseStr);
		bundle.putString("selected", selected);
		bundle.putString("time", quote.getTime());
		bundle.putBoolean("show_flag", true);
		bundle.putString("p_start", getIntent().getExtras().getString("p_start"));
		bundle.putString("p_middle", getIntent().getExtras().getString("p_middle"));
		bundle.putString("p_end", getIntent().getExtras().getString("p_end"));
		bundle.putString("p_draw", getIntent().getExtras().getString("p_draw"));
		bundle.putInt("indexValue", indexValue);
		bundle.putInt("timeValue", timeValue);
		bundle.putBoolean("k_flag", isKLine);
		return bundle;
	}
	/**
	 * 开启横屏K线图
	 * 
	 * @param checkedIndex
	 *            选中索引
	 * @param timeflag
	 *            时间
	 */
	void openLandPage(int checkedIndex, String timeflag) {
		// checkedIndex is 0 from the time-share tap, and 1 from the option button or a chart
		// error.
		Intent intent = new Intent(this, PriceFALand.class);
		Bundle bundle = getInfoBundle();
		bundle.putInt("checkedIndex", checkedIndex);
		bundle.putString("timeflag", timeflag);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/** 注册接收tick广播 */
	public void registerTickReceiver() {
		// Same re-register pattern as registerSetTypeReceiver, keeping at most one registration.
		if (tickReceiver == null) {
			tickReceiver = new Line_tick_Fragment.ShowTickReceiver();
		}
		if (isTickReceiverRegistered) {
			try {
				unregisterReceiver(tickReceiver);
				isTickReceiverRegistered = false;
			} catch (Exception e) {
			}
		}
		if (!isTickReceiverRegistered) {
			try {
				registerReceiver(tickReceiver, tickFilter);
				isTickReceiverRegistered = true;
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public void onResult(String result) {
		PriceData q = null;
		// Only text containing braces is parsed. Quotes for any other code are dropped.
		if (result.indexOf("{") >= 0 && result.indexOf("}") >= 0) {
			q = quoteParser.parseQuote(result, null);
		}
		if (q != null) {
			if (q.getCode() != null && code.equals(q.getCode())) {
				// Handed to the handler, so updateQuote runs on the UI thread whatever thread
				// delivered the result.
				Message msg = mHandler.obtainMessage();
				msg.what = 913;
				msg.obj = q;
				mHandler.sendMessage(msg);
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Rather than updating this instance, a fresh PriceFA is started with the new extras and
		// this one finishes. onCreate then rebuilds all state.
		Intent freshIntent = new Intent(PriceFA.this, PriceFA.class);
		Bundle b = intent.getExtras();
		code = b.getString("code");
		exCode = b.getString("ex");
		codeName = b.getString("name");
		selected = b.getString("selected");
		decimalNumber = b.getString("decimal");
		
		fromSource = b.getString("come4");
		
		freshIntent.putExtras(b);
		startActivity(freshIntent);
		finish();
	}
	
	@Override
	public void showProgress() {
		// Shows or hides the horizontal progress bar found in onCreate.
		this.progressBar.setVisibility(View.VISIBLE);
		
	}
	@Override
	public void hideProgress() {
		this.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed() {
		if (fromSource != null && FROM_NOTIFICATION.equals(fromSource)) {
			Intent intent = new Intent(this, MainA.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		// Message 111 finishes later, and super.onBackPressed also finishes the activity.
		mHandler.sendEmptyMessage(111);
		super.onBackPressed();
	}
	
	@Override
	public void onSelected(KData k, String lastCloseText) {
		// Stored before formatting, because formatChange divides by this baseline.
		this.lastCloseText = lastCloseText;
		KData data = formatChange(k);
		Message msg = mHandler.obtainMessage();
		msg.obj = data;
		msg.what = 942;
		mHandler.sendMessage(msg);
	}

	private KData formatChange(KData data) {
		// Close 105 against 100 with two decimals gives "5.00", which becomes "+5.00". Close 95
		// gives "-5.00", which becomes "--5.00", and cutting from the last "-" leaves "-5.00".
		// Zero becomes "-0.00".
		String tempa = this.df
				.format(Double.parseDouble(data.getClose())
						- Double.parseDouble(this.lastCloseText));
		String temps = NumberFormats.twoDecimalFormat.format((Double
				.parseDouble(data.getClose()) - Double.parseDouble(this.lastCloseText))
				/ Double.parseDouble(this.lastCloseText) * 100.0D);

		if (Double.parseDouble(tempa) > 0.0D) {
			tempa = "+" + tempa;
			data.setChange(tempa.substring(tempa.lastIndexOf("+"), tempa.length()));
		} else {
			tempa = "-" + tempa;
			data.setChange(tempa.substring(tempa.lastIndexOf("-"), tempa.length()));
		}
		if (Double.parseDouble(temps) > 0.0D) {
			temps = "+" + temps;
			data.setRange(temps.substring(temps.lastIndexOf("+"), temps.length()));
		} else {
			temps = "-" + temps;
			data.setRange(temps.substring(temps.lastIndexOf("-"), temps.length()));
		}
		return data;
	}

	@Override
	public void hide() {
		mHandler.sendEmptyMessage(944);
	}
	@Override
	public void show() {
		this.mHandler.sendEmptyMessage(943);
	}
	@Override
	public boolean isShowing() {
		// The panel's visibility serves as the showing state.
		return l_panel.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onDoubleTap() {
		// A double tap sends the user to the landscape K-line page with the current period.
		openLandPage(1, timeFlag);
	}

	@Override
	public void onDataLoaded() {
		mHandler.sendEmptyMessageDelayed(222, 500);
	}
	
	final int getPriceColor(String p) {
		// With no baseline, the colour is neutral. For example, baseline "100" and price "99.5"
		// give green, and "100.2" gives red.
		return lastCloseText == null? ((UserSession.isDarkMode(this)) ? Color.WHITE : Color.BLACK) :
				Double.parseDouble(p) > Double
				.parseDouble(lastCloseText) ? getResources().getColor(
				R.color.red) : Double.parseDouble(p) < Double
				.parseDouble(lastCloseText) ? getResources().getColor(
				R.color.green) : (UserSession.isDarkMode(this)) ? Color.WHITE : Color.BLACK;
	}
	
	private void initTimeMenu() {
		// Built only once. Later calls just reapply the popup settings.
		if (timeMenu == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			if (UserSession.isDarkMode(getContext())) {
				timeMenuView = mLayoutInflater.inflate(R.layout.time_pop, null);
			} else {
				timeMenuView = mLayoutInflater.inflate(R.layout.time_pop_light, null);
			}
			
			// The flag_yb screen hides the 2h and 4h entries (it has five periods).
			if (flag.equals(FLAG_YB)) {
				timeMenuView.findViewById(R.id.kline_min2h).setVisibility(View.GONE);
				timeMenuView.findViewById(R.id.kline_min4h).setVisibility(View.GONE);
			}
			RadioGroup group = (RadioGroup) timeMenuView
					.findViewById(R.id.radioGroup1);
			group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Maps the checked id to its position to get timeValue, then reloads the
					// K-line fragment with it.
					for (int i = 0; i < timeMenuId.length; i++) {
						if (checkedId == timeMenuId[i]) {
							timeValue = i;
							switchFragment(TYPE_K);
							timeMenu.dismiss();
							break;
						}
					}
				}
			});
			// Radio group and popup are a quarter of the screen wide, for example 270px on a
			// 1080px screen.
			final int quarterWidth = ScreenUtil.getScreenWidth(getContext()) / 4;
			ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
			layoutParams.width = quarterWidth;
			group.setLayoutParams(layoutParams);
			timeMenu = new PopupWindow(timeMenuView, quarterWidth,
					layoutParams.height);
		}
		timeMenu.setFocusable(true);
		timeMenu.setOutsideTouchable(true);
		// A background drawable is set together with outside-touch, so tapping outside dismisses
		// the popup.
		timeMenu.setBackgroundDrawable(new BitmapDrawable());
	
	}
	
	private void initIndexMenu() {
		if (indexMenu == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			if (UserSession.isDarkMode(getContext())) {
				indexMenuView = mLayoutInflater.inflate(R.layout.index_pop, null);
			} else {
				indexMenuView = mLayoutInflater.inflate(R.layout.index_pop_light, null);
			}
			
			RadioGroup group = (RadioGroup) indexMenuView
					.findViewById(R.id.radioGroup1);
			group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Unlike the time menu, a choice only broadcasts the new index. The fragment
					// stays in place.
					for (int i = 0; i < indexMenuId.length; i++) {
						if (checkedId == indexMenuId[i]) {
							indexValue = i;
							sendIndexBroadcast();
							indexMenu.dismiss();
							break;
						}
					}
					
				}
			});
			final int quarterWidth = ScreenUtil.getScreenWidth(getContext()) / 4;
			ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
			layoutParams.width = quarterWidth;
			group.setLayoutParams(layoutParams);
			indexMenu = new PopupWindow(indexMenuView, quarterWidth,
					layoutParams.height);
		}
		indexMenu.setFocusable(true);
		indexMenu.setOutsideTouchable(true);
		indexMenu.setBackgroundDrawable(new BitmapDrawable());
	}
}
