/*
 * Shows a list of price quotes for one market, either a fixed exchange list or the user's custom
 * selection, as chosen by the flag, selected and controller arguments. Quotes are loaded by
 * running LoadPricesTask with a code string, and while the page is visible a UdpManager pushes
 * live quotes to uiHandler, which passes them to applyQuote; that method updates and highlights
 * the changed row and redraws through PriceListAdapter. SharedPreferences remember the last pushed
 * code string for each flag. onResume restarts the push only when no refresh is pending and either
 * that stored string matches currentCode or the page is a simulation. A dropdown button opens one
 * of two popup radio menus that set radioIndex and trigger a redraw.
 */
package com.fx678.finace.pricelist.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.a1006.net.QuoteClient;
import com.fx678.finace.a1006.udp.UdpManager;
import com.fx678.finace.account.store.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PriceListFragment extends Fragment {

	public ListView listView;
	public View emptyView;

	public String flag;	// fragment 类型
	List<PriceData> items = new ArrayList<PriceData>();  // 当前报价
	private int selectedIndex = 0;
	int[] iconIds;
	int[] colorIds;
	/**
	 * Same as colorIds except that the last entry is the night title colour.
	 */
	int[] colorIdsAlt;

	Button dropdownButton;
	PopupWindow pricePopup;
	/**
	 * Created with the fragment, so it exists before any view. applyQuote runs on worker threads,
	 * so all adapter updates are posted through this handler.
	 */
	final Handler uiHandler = new PriceHandler(this);
	/**
	 * Code string for the UDP push. It stays empty until onResume fills it, and message 962 keeps
	 * retrying while it is empty.
	 */
	String currentCode = "";
	/**
	 * Starts as the 'selected' argument. On custom pages onResume replaces it with a
	 * comma-separated list whose entries begin with a code followed by '|'.
	 */
	String selectedCodes;

	/**
	 * modePopupView holds the first menu (hqRadioIds) and pricePopupView the second (ybRadioIds).
	 * Each is inflated again on every showHqPopup or showYbPopup call.
	 */
	View modePopupView, pricePopupView;
	private RadioGroup popupRadioGroup;
	/**
	 * The 'setselectedudp' store, which keeps the last pushed code string under selected_udp_hq or
	 * selected_udp_yb.
	 */
	SharedPreferences prefs;

	/**
	 * Set by setUserVisibleHint on custom pages. When it is true, onResume writes the freshly read
	 * currentCode to prefs.
	 */
	boolean changed = false;
	LayoutInflater inflater;

	/**
	 * Set when the page becomes visible, because that path already queued a push start; the next
	 * onResume then skips its own push check. onPause clears it.
	 */
	private boolean pendingRefresh = false;

	PriceListAdapter adapter;

	private DecimalFormat[] decimalFormats = new DecimalFormat[] {NumberFormats.noDecimalFormat,
			NumberFormats.oneDecimalFormat, NumberFormats.twoDecimalFormat,
			NumberFormats.threeDecimalFormat, NumberFormats.fourDecimalFormat };
	// -------皮肤改变使用----------
	String controller;
	LinearLayout rootLayout;
	// 上下箭头ImageView
	ImageView arrowImage;
	// --------自定义页面使用
	ImageView customIcon;
	TextView customText;
	QuoteParser quoteParser;

	private boolean resumed;
	/**
	 * Becomes true at the end of onCreateView, so setUserVisibleHint builds popups only after
	 * dropdownButton is bound.
	 */
	private boolean visibleHint;

	// -----UdpManager----
	UdpManager udpManager;
	/**
	 * True when the 'isSimulation' argument is 'Simulation'. Such pages restart the push on resume
	 * even when the stored code string does not match.
	 */
	boolean isSimulation = false;

	/**
	 * Kept across view recreation so the layout is inflated only once. A null value also tells
	 * setUserVisibleHint that the view does not exist yet.
	 */
	View rootView;

	@Override
	public void onStop() {
		super.onStop();
	}


	@Override
	public void onPause() {
		super.onPause();
		// The push stops whenever the page pauses. On custom pages, currentCode is written to
		// prefs only when nothing is stored yet; a stored value equal to currentCode leaves
		// changed as it is, and any other value clears it.
		uiHandler.sendEmptyMessage(963);
		if ("custom".equals(controller)) {
			if (flag.equals("hq")) {
				String storedCodes = prefs.getString("selected_udp_hq", "");
				if (storedCodes.equals("")) {
					prefs.edit().putString("selected_udp_hq", currentCode).commit();
				} else if (storedCodes.equals(currentCode)) {
					if (changed) {
						changed = true;
					} else {
						changed = false;
					}
				} else {
					changed = false;
				}
			} else if (flag.equals("flag_yb")) {
				String storedCodes = prefs.getString("selected_udp_yb", "");
				if (storedCodes.equals("")) {
					prefs.edit().putString("selected_udp_yb", currentCode).commit();
				} else if (storedCodes.equals(currentCode)) {
					if (changed) {
						changed = true;
					} else {
						changed = false;
					}
				} else {
					changed = false;
				}
			}
		}
		// Cleared so that the next onResume runs its push-restart check again.
		pendingRefresh = false;
	}



	@Override
	public void onResume() {
		super.onResume();
		MyApplication.logger.debug("-------------------------controller->" + controller);
		// Applies the day or night colours. The custom footer views are themed only when the
		// footer was added.
		if (UserSession.isNightMode(getActivity())) {
			rootLayout.setBackgroundColor(getResources().getColor(
					R.color.activity_module_bg_night));
			arrowImage.setImageResource(R.drawable.spinner_right_img_night);
			if ("custom".equals(controller) && customIcon != null && customText != null) {
				customIcon.setImageResource(R.drawable.a1006_ic_edit_custom_night);
				customText.setTextColor(getActivity().getResources().getColor(R.color.text_color_dark_sub));
			}

		} else {
			rootLayout.setBackgroundColor(getResources().getColor(
					R.color.activity_module_bg));
			arrowImage.setImageResource(R.drawable.spinner_right_img);
			if ("custom".equals(controller) && customIcon != null && customText != null) {
				customIcon.setImageResource(R.drawable.a1006_ic_edit_custom_day);
				customText.setTextColor(getActivity().getResources().getColor(R.color.text_color_tab_text));
			}
		}
		// Custom pages reread their codes from CustomPriceDao on every resume. currentCode gets
		// joinCodes for the push, and selectedCodes gets joinExCodes for loading.
		if ("custom".equals(controller)) {
			CustomPriceDao customPriceDao = new CustomPriceDao(getActivity(), flag);
			currentCode = customPriceDao.joinCodes();

			selectedCodes = customPriceDao.joinExCodes();
			customPriceDao.close();

			loadQuotes(selectedCodes);
			// The stored push string is replaced with the new codes only after a visible switch
			// has set changed.
			if ("hq".equals(flag) && changed) {
				prefs.edit().putString("selected_udp_hq", currentCode).commit();
			}
			if ("flag_yb".equals(flag) && changed) {
				prefs.edit().putString("selected_udp_yb", currentCode).commit();
			}
		} else if ("list".equals(controller)) {
			currentCode = selectedCodes;
		}

		// Stops the push, then queues a start after one second only for simulations or when the
		// stored string equals currentCode. Example: stored 'A,B' with currentCode 'A,B,C' leaves
		// the push stopped on a non-simulation page.
		if (!pendingRefresh) {
			uiHandler.sendEmptyMessage(963);
			String selected = "";

			if (flag.equals("hq")) {
				selected = prefs.getString("selected_udp_hq", "");
			} else if (flag.equals("flag_yb")) {
				selected = prefs.getString("selected_udp_yb", "");
			}
			if (isSimulation) {// 模拟品种使用
				uiHandler.sendEmptyMessageDelayed(962, 1000L);
			}

			if (selected.equals(currentCode)) {
				uiHandler.sendEmptyMessageDelayed(962, 1000L);
			}
		}
		uiHandler.sendEmptyMessage(945);
		// The static PricelistSlidingF.visible, set by the menus' switch entries, decides which
		// menu is rebuilt.
		if (PricelistSlidingF.visible) {
			showYbPopup();
		} else {
			showHqPopup();
		}
		resumed = true;
	}

	/**
	 * Called by the pager when the page is shown or hidden. Becoming visible reloads the quotes,
	 * stores currentCode as the pushed string for this flag and queues the push start after one
	 * second; becoming hidden stops the push.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && rootView == null) {
			// ViewPager在页面attach之前就会告知可见: 等onCreateView之后再处理
			return;
		}
		if (isVisibleToUser) {

			// visibleHint stays false until onCreateView finishes, so the popups are not built
			// before their button exists.
			if (visibleHint) {
				// 初始化悬浮菜单
				if (PricelistSlidingF.visible) {
					showYbPopup();
				} else {
					showHqPopup();
				}
			}
			// Marks the push start as queued here, so the onResume that follows does not stop it
			// and check it again.
			pendingRefresh = true;
			loadQuotes(selectedCodes);
			if ("custom".equals(controller)) {
				changed = true;
			}
			if (flag.equals("hq")) {
				prefs.edit().putString("selected_udp_hq", currentCode).commit();
				prefs.getString("selected_udp_hq", "");
			} else if (flag.equals("flag_yb")) {
				prefs.edit().putString("selected_udp_yb", currentCode).commit();
				prefs.getString("selected_udp_yb", "");
			}
			uiHandler.sendEmptyMessageDelayed(962, 1000L);
			MyApplication.logger.info("setUserVisibleHint 看到view");

		} else {// 不可见
			uiHandler.sendEmptyMessage(963);
		}
	}

	/**
	 * Binds the adapter and the item click listener. On custom pages the edit footer is added only
	 * when the one-shot preference add_edit_view is true, and that preference is cleared at once.
	 */
	private void initListView(View rootView) {
		listView = (ListView) rootView.findViewById(R.id.price_listview);
		if ("custom".equals(controller)) {// 所有“自定义报价” Fragment，增加更多按钮
			SharedPreferences prefs = getActivity().getSharedPreferences("edit_custom_view",
					Context.MODE_MULTI_PROCESS);
			boolean turn = prefs.getBoolean("add_edit_view", false);
			if (turn) {
				getActivity()
						.getSharedPreferences("edit_custom_view",
								Context.MODE_MULTI_PROCESS).edit()
						.putBoolean("add_edit_view", false).commit();
				// Without this footer, customIcon and customText stay null, which is why onResume
				// and refreshList test them first.
				View footer = inflater
						.inflate(R.layout.pricelist_custom_footer, null, false);
				customIcon = (ImageView) footer.findViewById(R.id.custom_pic);
				customText = (TextView) footer.findViewById(R.id.custom_txt);
				listView.addFooterView(footer);
			}
		}
		adapter = new PriceListAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ItemClickListener(this));

	}

	/**
	 * 通知回调打开所选报价
	 *
	 * @param position
	 */
	void pushItemDetail(int position) {
		PriceData pick = items.get(position);

		String defaultQuoteCode = "";
		if ("list".equals(controller)) {
			defaultQuoteCode = selectedCodes;
		} else if ("custom".equals(controller)) {
			// Custom codes have the form 'code|extra,code|extra', and the row's position picks the
			// entry; for example 'A|1,B|2' with position 1 gives 'B'. selectedCodes must hold its
			// entries in the same order and count as items.
			defaultQuoteCode = selectedCodes.split(",", -1)[position].split("\\|", -1)[0];
		}
		// Hands the row's fields to the hosting activity, which onAttach requires to implement
		// PriceListCallback.
		listener.openPriceDetail(flag, pick.getPriceCode(), pick.getPriceName(),
				defaultQuoteCode, defaultQuoteCode, pick.getPriceTurnover(),
				pick.getPriceLast(), pick.getPriceOpen(), pick.getPriceHigh(),
				pick.getPriceLow(), pick.getPriceLastClose(), pick.getPriceUpDown(),
				pick.getPriceUpDownRate(), pick.getPriceQuoteTime(),
				pick.getPStart(), pick.getPMiddle(), pick.getPEnd(),
				pick.getPDraw());

	}

	/**
	 * 获取报价
	 */
	void requestQuotes(String exCode) {
		// Both branches fill the URL placeholders, sign the excode part plus the passed-through
		// time and the flag's sign and market keys, and replace items with what QuoteClient parses
		// from the URL.
		String time = TimeKeyUtils.getServerTime(getActivity());
		if ("list".equals(controller)) {
			String url = ServerUrls.getBaseUrl(flag) + "list.php" +
					"?excode=PA_EX&time=PA_TIME&token=PA_TOKEN&key=PA_KEY";
			url = url.replaceFirst("PA_EX", exCode);
			url = url.replaceFirst("PA_TIME", time);
			url = url.replace("PA_TOKEN", ServerUrls.getSignKey(flag));

			// List pages sign with exCode. Custom pages sign with the literal 'custom', which
			// matches the excode sent in their URL.
			String sign = exCode + TimeKeyUtils.passThrough(time) + ServerUrls.getSignKey(flag) + ServerUrls.getMarketKey(flag);
			String signature = SignUtil.sign(sign);
			url = url.replaceFirst("PA_KEY", signature);
			items = new QuoteClient().parseQuoteList(url);
		} else if ("custom".equals(controller)) {// 自定义报价
			String url = ServerUrls.getBaseUrl(flag)
					+ "custom.php"
					+ "?excode=custom&code=PA_CUSTOMS&time=PA_TIME&token=PA_TOKEN&key=PA_KEY";
			url = url.replaceFirst("PA_CUSTOMS", exCode);
			// This runs before the time and token are inserted, so only '|' characters from the
			// template and the codes are encoded.
			url = url.replace("|", "%7C");// 编码
			url = url.replaceFirst("PA_TIME", time);
			url = url.replace("PA_TOKEN", ServerUrls.getSignKey(flag));

			String sign = "custom"
					+ TimeKeyUtils.passThrough(time) + ServerUrls.getSignKey(flag) + ServerUrls.getMarketKey(flag);
			String signature = SignUtil.sign(sign);
			url = url.replaceFirst("PA_KEY", signature);
			items = new QuoteClient().parseQuoteListWithNames(url);
		}
	}

	/**
	 * 接收报价更新
	 */
	public void applyQuote(PriceData itemquick) {
		// Runs on an ItemUpdateThread. It finds rows whose code matches the pushed quote and whose
		// quote time differs, recomputes change, rate, high, low and last, and sets 0/1/2 codes (0
		// above, 1 below, 2 equal to the last close). It then posts 891 with the last such row.
		if (items.size() <= 0) {
			return;
		} else {
			int position = -1;
			int size = items.size();
			for (int i = 0; i < size; i++) {
				PriceData pd = items.get(i);
				if (pd.getPriceCode().equals(itemquick.getPriceCode())) {
					if (pd.getPriceQuoteTime().equals(
							itemquick.getPriceQuoteTime())) {

						// An equal quote time means the push repeats data that is already shown,
						// so the row is skipped.
						continue;
					}
					DecimalFormat format = NumberFormats.fourDecimalFormat;
					pd.setUp(true);
					position = i;
					double beforToast = Double.parseDouble(pd.getPriceLastClose());
					double zuixin = Double.parseDouble(itemquick.getPriceLast());
					// 颜色比较使用更新前的最高、最低价
					double oldHigh = Double.parseDouble(pd.getPriceHigh());
					double oldLow = Double.parseDouble(pd.getPriceLow());
					// Example: close 100 and last 101.5 give a change of 1.5 and a rate of 1.5. A
					// close of 0 or less leaves the rate at 0 instead of dividing by it.
					double topdown = zuixin - beforToast;
					double rate = 0.0d;
					if (beforToast > 0) {
						rate = (zuixin - beforToast) / beforToast * 100;
					}
					// The row's turnover field serves as a digit count: '2' picks two decimals.
					// Null or any value outside '0' to '4' keeps four decimals.
					if (null != pd.getPriceTurnover()) {
						if ("0".equals(pd.getPriceTurnover())) {
							format = NumberFormats.noDecimalFormat;
						} else if ("1".equals(pd.getPriceTurnover())) {
							format = NumberFormats.oneDecimalFormat;
						} else if ("2".equals(pd.getPriceTurnover())) {
							format = NumberFormats.twoDecimalFormat;
						} else if ("3".equals(pd.getPriceTurnover())) {
							format = NumberFormats.threeDecimalFormat;
						} else if ("4".equals(pd.getPriceTurnover())) {
							format = NumberFormats.fourDecimalFormat;
						}
					}
					pd.setPriceUpDown(String.valueOf(format.format(topdown)));
					pd.setPriceUpDownRate(String
							.valueOf(NumberFormats.twoDecimalFormat.format(rate)));
					pd.setPriceQuoteTime(itemquick.getPriceQuoteTime());
					double high = Double.parseDouble(itemquick.getPriceHigh());
					pd.setPriceHigh(String.valueOf(format.format(high)));
					double low = Double.parseDouble(itemquick.getPriceLow());
					pd.setPriceLow(String.valueOf(format.format(low)));
					int trend;
					// The same 0/1/2 rise, fall or flat code is written to four fields at once.
					if (topdown > 0) {
						trend = 0;
					} else if (topdown < 0) {
						trend = 1;
					} else {
						trend = 2;
					}
					pd.setPriceBase(trend);
					pd.setPriceRank(trend);
					pd.setUpColorIndex(trend);
					pd.setPriceLevel(trend);
					if (zuixin > beforToast) {
						pd.setDownColorIndex(0);
					} else if (zuixin < beforToast) {
						pd.setDownColorIndex(1);
					} else {
						pd.setDownColorIndex(2);
					}
					pd.setPriceLast(String.valueOf(format.format(zuixin)));

					// The open price, the old high and the old low are each compared with the last
					// close using the same 0/1/2 coding.
					double Open = Double.parseDouble(pd.getPriceOpen());
					if (Open > beforToast) {
						pd.setPriceTrend(0);
						pd.setPriceFlagCount(0);
					} else if (Open < beforToast) {
						pd.setPriceTrend(1);
						pd.setPriceFlagCount(1);
					} else {
						pd.setPriceTrend(2);
						pd.setPriceFlagCount(2);
					}
					if (String.valueOf(Open).equals(String.valueOf(beforToast))) {
						pd.setPriceTrend(2);
						pd.setPriceFlagCount(2);
					}

					if (oldHigh > beforToast) {
						pd.setPriceSeq(0);
						pd.setPriceCount(0);
					} else if (oldHigh < beforToast) {
						pd.setPriceSeq(1);
						pd.setPriceCount(1);
					} else {
						pd.setPriceSeq(2);
						pd.setPriceCount(2);
					}

					if (oldLow > beforToast) {
						pd.setPriceGroup(0);
						pd.setPriceIndex(0);
					} else if (oldLow < beforToast) {
						pd.setPriceGroup(1);
						pd.setPriceIndex(1);
					} else {
						pd.setPriceGroup(2);
						pd.setPriceIndex(2);
					}
				}
			}
			//adapter是UI线程，用handler通知更新
			if(position!=-1){
				// Only the index of the last matching row is sent. When no row changed, position
				// stays -1 and no redraw is posted.
				Message msg = uiHandler.obtainMessage();
				msg.what = 891;
				msg.arg1 = position;
				uiHandler.sendMessage(msg);
			}

		}
	}

	/**
	 * 清除该行的高亮标记
	 *
	 * @param selectedIndex2
	 */
	public void clearItemSelection(int selectedIndex2) {
		// Clears the highlight that applyQuote set on one row, then redraws. An index of -1 or one
		// past the end clears nothing but still redraws.
		int len = items.size();
		if (len > 0 && selectedIndex2 > -1) {
			for (int i = 0; i < len; i++) {
				if (selectedIndex2 == i) {
					items.get(i).setUp(false);
					break;
				}
			}
		}
		if(adapter!=null && items!=null){
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}

	


	/**
	 * Shows the custom footer only while there are rows. Redraws when the activity, adapter and
	 * items all exist, and otherwise starts a fresh load.
	 */
	public void refreshList() {
		if("custom".equals(controller) && customIcon != null && customText != null){
			if(items != null&&items.size()>0){
				customIcon.setVisibility(View.VISIBLE);
				customText.setVisibility(View.VISIBLE);
			}else {
				customIcon.setVisibility(View.GONE);
				customText.setVisibility(View.GONE);
			}
		}

		if (getActivity() != null && adapter!=null && items!=null) {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}else {
			loadQuotes(selectedCodes);
		}

	}

	PriceListCallback listener;
	ActionCallback loadListener;

	/**
	 * Casts the activity to both callback types, so a host that lacks either one fails at attach
	 * with a ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (PriceListCallback) activity;
			loadListener = (ActionCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnItemSelectedListener,LoadDataListener");
		}
	}

	/**
	 * getArguments must be non-null. controller must also be set, because onCreateView calls
	 * equals on it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getActivity().getSharedPreferences("setselectedudp", Context.MODE_MULTI_PROCESS);

		flag = getArguments().getString("flag");
		selectedCodes = getArguments().getString("selected");
		controller = getArguments().getString("controller");
		String isSimu = getArguments().getString("isSimulation");
		if (isSimu != null && isSimu.equals("Simulation")) {
			isSimulation = true;
		}
	}

	/**
	 * Inflates the layout once and binds the views and the list. Custom pages, and pages opened
	 * with come4 equal to 'trading', load quotes at once; other list pages wait for
	 * setUserVisibleHint.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		MyApplication.logger.debug("-------------------------controller->" + controller);
		this.inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		iconIds = new int[] { R.drawable.rect_with_edge_red,
				R.drawable.rect_with_edge_green, R.drawable.rect_with_edge_grey };
		colorIds = new int[] { R.color.red_graph, R.color.green_graph,
				R.color.item_title_color };
		colorIdsAlt = new int[] { R.color.red_graph, R.color.green_graph,
				R.color.item_title_color_night };
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.f_pricelist,
					container, false);
		}

		dropdownButton = (Button) rootView.findViewById(R.id.hq_dropdown_Button);
		rootLayout = (LinearLayout) rootView.findViewById(R.id.hq_layout);
		arrowImage = (ImageView) rootView.findViewById(R.id.hq_hbadv_arrow);
		quoteParser = new QuoteParser();
		initListView(rootView);
		if(controller.equals("custom")){
			loadQuotes(selectedCodes);
		}else {
			String come4 = getArguments().getString("come4");
			if (come4 != null && come4.equals("trading")) {
				loadQuotes(selectedCodes);
			}
		}
		// Replays a visible hint that arrived before the view existed, which setUserVisibleHint
		// ignored while rootView was null.
		visibleHint = true;
		if (getUserVisibleHint()) {
			setUserVisibleHint(true);
		}
		return rootView;
	}

	/**
	 * On API 11 and above the task runs on the thread pool, so it does not wait behind other
	 * AsyncTasks on the default serial executor.
	 */
	private void loadQuotes(String codes) {
		LoadPricesTask loadPricesTask = new LoadPricesTask(this);
		if (Build.VERSION.SDK_INT >= 11) {
			loadPricesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, codes, null, null);
		} else {
			loadPricesTask.execute(codes, null, null);
		}
	}

	final void sendUiMessage(int what) {
		uiHandler.sendEmptyMessage(what);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Builds the first menu of six sort entries plus a switch entry and checks the entry at
	 * radioIndex, which must be below 7. The popup is sized to a quarter of the screen width, and
	 * dropdownButton is set to open it.
	 */
	final void showHqPopup() {
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// inflate
		if (UserSession.isNightMode(getActivity())) {
			modePopupView = layoutInflater.inflate(
					R.layout.price_mode_popup_night, null);
		} else {
			modePopupView = layoutInflater.inflate(
					R.layout.price_mode_popup, null);

		}

		// RadioGroup
		popupRadioGroup = (RadioGroup) modePopupView
				.findViewById(R.id.priceave_display_rg);
		popupRadioGroup
				.setOnCheckedChangeListener(new TopRadioListener(this));
		RadioButton rb = (RadioButton) modePopupView
				.findViewById(hqRadioIds[radioIndex]);
		rb.setChecked(true);
		int pw = ScreenUtil.getScreenWidth(getContext()) / 4;
		ViewGroup.LayoutParams rl = popupRadioGroup.getLayoutParams();
		rl.width = pw;
		popupRadioGroup.setLayoutParams(rl);
		// popup
		pricePopup = new PopupWindow(modePopupView, pw, rl.height);
		pricePopup.setFocusable(true);
		pricePopup.setOutsideTouchable(true);
		//点击其他地方消失
		pricePopup.setBackgroundDrawable(new BitmapDrawable());
		dropdownButton.setOnClickListener(new TopDropdownClickListener(this));
	}

	//	模式
	int radioIndex = 0;
	/**
	 * Index i is the radio for mode i in TopRadioListener, and the last entry switches to the
	 * second menu.
	 */
	int[] hqRadioIds = new int[] { R.id.price_fiveEarliest, R.id.price_theLatest,
			R.id.price_descending_order, R.id.price_ascending_order,
			R.id.price_hightPrice, R.id.price_lowPrice, R.id.switch_mode };
	private String[] sortLabels = new String[] { "涨跌", "涨跌幅", "开盘", "昨收", "最高价",
			"最低价" };
	private boolean modeChanged = false;

	//	排 序 模 式 ID
	int[] ybRadioIds = new int[] { R.id.price_fiveEarliest, R.id.price_theLatest,
			R.id.shg_price_switch_mode };

	/**
	 * Works like showHqPopup for the three-entry second menu. Because ybRadioIds has three
	 * entries, radioIndex must be 0, 1 or 2 here.
	 */
	final void showYbPopup() {
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// inflate
		if (UserSession.isNightMode(getActivity())) {
			pricePopupView = layoutInflater.inflate(
					R.layout.price_yb_popup_night, null);
		} else {
			pricePopupView = layoutInflater.inflate(
					R.layout.price_yb_popup, null);
		}
		// RadioGroup
		popupRadioGroup = (RadioGroup) pricePopupView
				.findViewById(R.id.priceave_display_rg);
		//监听模式改变以及跳转
		popupRadioGroup
				.setOnCheckedChangeListener(new BottomRadioListener(this));
		RadioButton rb = (RadioButton) pricePopupView
				.findViewById(ybRadioIds[radioIndex]);
		rb.setChecked(true);
		int pw = ScreenUtil.getScreenWidth(getContext()) / 4;
		ViewGroup.LayoutParams rl = popupRadioGroup.getLayoutParams();
		rl.width = pw;
		popupRadioGroup.setLayoutParams(rl);
		// popup
		pricePopup = new PopupWindow(pricePopupView, pw, rl.height);
		pricePopup.setFocusable(true);
		pricePopup.setOutsideTouchable(true);
		//点击其他地方消失
		pricePopup.setBackgroundDrawable(new BitmapDrawable());
		dropdownButton.setOnClickListener(new BottomDropdownClickListener(this));

	}


}
