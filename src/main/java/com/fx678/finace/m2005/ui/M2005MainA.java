/*
 * Screen for placing up/down binary orders on five fixed products, with a live price label, a
 * payout preview and an expiry picker. onCreate wires the views, seeds products through
 * initProducts and starts two background tasks, while requestQuotes and mergeQuotes copy the
 * server quotes onto products. Prices reach the UI through the MainHandler in handler: accept
 * posts what 4, and onResume posts what 5 after 60 seconds, which onPause removes. openProduct
 * shows a KlineFragment for the chosen index, and buy or sell goes through placeOrder, which
 * checks expiry time, amount and price before submitOrder passes a BinaryPositionInfo to a
 * background task. products, balance and amountValid are shared between these paths, and several
 * methods synchronize on the activity.
 */
package com.fx678.finace.m2005.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.a1006.net.QuoteClient;
import com.fx678.finace.a1006.net.UdpQuoteChannel;
import com.fx678.finace.a1006.udp.UdpManager;
import com.fx678.finace.m2005.network.PositionApi;
import com.fx678.finace.m2005.position.BinaryPositionInfo;
import com.fx678.finace.m2005.position.CustomUrl;
import com.fx678.finace.m2005.position.PositionOrder;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class M2005MainA extends BaseActivity implements ActionCallback,
		StringCallback {

	// 直播传上来的最新价格
	@Override
	public void accept(String price) {
		// Hands the price to handler as what 4 rather than touching views here. accept runs on
		// whatever thread the fragment calls it from.
		Message msg = new Message();
		msg.what = 4;
		msg.obj = price;
		handler.sendMessage(msg);
	}

	List<PriceData> quotes;
	/**
	 * Kept as a string. validateAmount parses it as a float and treats an empty value as invalid.
	 */
	String balance = "10000";
	PositionApi positionApi = null;
	ProgressBar loadingBar;
	Spinner productSpinner, expirySpinner;
	TextView latestPriceText, profitText, titleText;
	EditText amountInput;
	DecimalFormat displayFormat;
	private DecimalFormat activeFormat;
	/**
	 * Set by onClick before placeOrder reads it: 1 for buy, 0 for sell.
	 */
	int direction;// 买入或卖出，0/1

	ArrayList<PositionOrder> products;
	/**
	 * Fraction added on top of the stake in updatePayout. With 0 the preview equals the stake.
	 */
	float payoutRate = 0.0f;// 收益比率
	/**
	 * Index into both expiryTimes and expiryLabels.
	 */
	int selectedExpiry;// 当前选择到期时间索引
	String[] expiryLabels;
	int selectedProduct = 0;// 当前产品的index
	/**
	 * Pipe-separated subscription list for UdpManager. applyQuote only matches quotes whose code
	 * equals a product excode, so these keys must match the excodes set in initProducts.
	 */
	String productCodes = "XAU|XAG|EURUSD|AUDUSD|USDJPY"; // 最新价格，如有变化，请修改对应的key码。
	private QuoteParser quoteParser = new QuoteParser();

	ArrayAdapter<CharSequence> expiryAdapter;
	int pendingIndex;
	/**
	 * In seconds. initExpirySpinner steps them by 900 (15 minutes), and isExpired compares them
	 * with server time.
	 */
	long[] expiryTimes;// 到期时间
	long startTime, endTime;

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Stops the stream started in onResume and drops any pending what 5, so nothing fires
		// while the screen is paused.
		udpManager.stop();
		handler.removeMessages(5);
	}

	UdpManager udpManager;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		udpManager = new UdpManager(productCodes, null, quoteParser, handler);
		UdpQuoteChannel.start("");
		udpManager.start();
		// Removing first means at most one what 5 is pending, even if onResume runs twice without
		// a pause in between.
		handler.removeMessages(5);
		handler.sendEmptyMessageDelayed(5, 60 * 1000); // 60s
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		positionApi = new PositionApi(this);
		loadingBar = (ProgressBar) findViewById(R.id.progressbar);
		amountInput = (EditText) findViewById(R.id.amount);
		titleText = (TextView) findViewById(R.id.product_name);
		profitText = (TextView) findViewById(R.id.profit_amount);
		productSpinner = (Spinner) findViewById(R.id.duration_spinner);
		expirySpinner = (Spinner) findViewById(R.id.expiry_spinner);
		latestPriceText = (TextView) findViewById(R.id.latest_quote);

		// Index 2 of formats is the two-decimal format, used for the payout text.
		activeFormat = formats[2];

		// 默认值
		selectedProduct = 0;
		// products is filled before the product spinner and its listener are installed.
		initAmountInput();
		initProducts();
		initProductSpinner();
		loadBalance();
		fetchQuotes();
	}

	/**
	 * Indexed by number of decimal places, from 0 to 4.
	 */
	DecimalFormat[] formats = {
			NumberFormats.noDecimalFormat,
			NumberFormats.oneDecimalFormat,
			NumberFormats.twoDecimalFormat,
			NumberFormats.threeDecimalFormat,
			NumberFormats.fourDecimalFormat,
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.option_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.personal_center_menu:

			Intent intent = new Intent(M2005MainA.this,
					M2005PersonalCenter.class);
			Bundle mBundle = new Bundle();
			// The personal center receives the product list and the current balance string.
			mBundle.putParcelableArrayList("binary", products);
			mBundle.putString("balance", balance);
			intent.putExtras(mBundle);
			startActivity(intent);

			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void showProgress() {
		loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		loadingBar.setVisibility(View.GONE);
	}

	Handler handler = new MainHandler(this);

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.profit_up:
			// The stake moves in steps of 5. adjustAmount then validates, which can clamp the
			// result.
			adjustAmount(5);
			break;
		case R.id.profit_down:
			adjustAmount(-5);
			break;
		case R.id.buy:
			direction = 1;
			// Ordering is refused without a connection, before any expiry or amount checks.
			if (NetworkUtil.isConnected(M2005MainA.this)) {
				placeOrder();
			} else {
				Toast.makeText(M2005MainA.this, "下单前请检查网络连接！",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.sell:
			direction = 0;
			if (NetworkUtil.isConnected(M2005MainA.this)) {
				placeOrder();
			} else {
				Toast.makeText(M2005MainA.this, "下单前请检查网络连接！",
						Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	/**
	 * 初始化产品列表
	 */
	public synchronized void initProducts() {
		// The list is rebuilt from scratch. code is the group (WGJS or WH) and excode the
		// instrument. rate is the payout fraction, and expiry holds the same rate as percent text.
		// price starts as the decimal count that openProduct passes as "decimal", but mergeQuotes
		// later overwrites it with turnover. remark later holds the last price.
		products = new ArrayList<PositionOrder>();
		PositionOrder mPositionOrder = new PositionOrder();
		mPositionOrder.setExcode("XAU");
		mPositionOrder.setExcodeName("现货黄金");
		mPositionOrder.setCode("WGJS");
		mPositionOrder.setCodeName("贵金属");
		mPositionOrder.setRate((float) 0.77);
		mPositionOrder.setExpiry("77%");
		mPositionOrder.setPrice("2");
		mPositionOrder.setRemark("");
		products.add(mPositionOrder);

		mPositionOrder = new PositionOrder();
		mPositionOrder.setExcode("XAG");
		mPositionOrder.setExcodeName("现货白银");
		mPositionOrder.setCode("WGJS");
		mPositionOrder.setCodeName("贵金属");
		mPositionOrder.setRate((float) 0.77);
		mPositionOrder.setExpiry("77%");
		mPositionOrder.setPrice("2");
		mPositionOrder.setRemark("");
		products.add(mPositionOrder);

		mPositionOrder = new PositionOrder();
		mPositionOrder.setExcode("EURUSD");
		mPositionOrder.setExcodeName("欧元美元");
		mPositionOrder.setCode("WH");
		mPositionOrder.setCodeName("货币");
		mPositionOrder.setRate((float) 0.80);
		mPositionOrder.setExpiry("80%");
		mPositionOrder.setPrice("4");
		mPositionOrder.setRemark("");
		products.add(mPositionOrder);

		mPositionOrder = new PositionOrder();
		mPositionOrder.setExcode("AUDUSD");
		mPositionOrder.setExcodeName("澳元美元");
		mPositionOrder.setCode("WH");
		mPositionOrder.setCodeName("货币");
		mPositionOrder.setRate((float) 0.78);
		mPositionOrder.setExpiry("78%");
		mPositionOrder.setPrice("4");
		mPositionOrder.setRemark("");
		products.add(mPositionOrder);

		mPositionOrder = new PositionOrder();
		mPositionOrder.setExcode("USDJPY");
		mPositionOrder.setExcodeName("美元日元");
		mPositionOrder.setCode("WH");
		mPositionOrder.setCodeName("货币");
		mPositionOrder.setRate((float) 0.77);
		mPositionOrder.setExpiry("77%");
		mPositionOrder.setPrice("2");
		mPositionOrder.setRemark("");
		products.add(mPositionOrder);
	}

	public void initProductSpinner() {
		// 初始化产品
		ArrayAdapter<CharSequence> productAdapter = ArrayAdapter.createFromResource(
				this, R.array.duration, android.R.layout.simple_spinner_item);
		productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		productSpinner.setAdapter(productAdapter);
		productSpinner.setSelection(0);
		productSpinner.setOnItemSelectedListener(new ProductSelectListener(this));
	}

	public void initExpirySpinner() {
		// 初始化备选时间
		// 当前时间转换为15的整数倍时间
		String timestamp = TimeKeyUtils.getServerTime(this);
		// Both values come from the same server timestamp: startTime is the next quarter-hour mark
		// and endTime the next hour mark.
		startTime = positionApi.nextQuarterHourExpiry(timestamp);
		// 当前时间变为1h
		endTime = positionApi.nextHourExpiry(timestamp);
		// 创建一个列表对象
		List<Long> longList = new ArrayList<Long>();
		// 初始化到期时间段，每15分钟一档
		for (long time = startTime; time <= endTime; time = time + 900L) {
			longList.add(time);
		}
		// 创建自定义的时间数组
		expiryTimes = new long[longList.size()];
		expiryLabels = new String[longList.size()];
		// 将列表对象转换为时间数组
		for (int i = 0; i < expiryTimes.length; i++) {
			expiryTimes[i] = longList.get(i);
			// Labels are in HH:mm format and line up index for index with expiryTimes.
			expiryLabels[i] = positionApi.formatTime(String.valueOf(expiryTimes[i]), "HH:mm");
		}
		// 填充
		expiryAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, expiryLabels);
		expiryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		expirySpinner.setAdapter(expiryAdapter);
		expirySpinner.setSelection(0);
		// setSelection(0) above resets the picked expiry each time this runs.
		expirySpinner.setOnItemSelectedListener(new ExpirySelectListener(this));
	}

	/**
	 * 距所选到期时间是否还有5分钟以上
	 */
	public boolean isExpired() {
		// Returns true when orders are still allowed, meaning more than 300 seconds remain before
		// the chosen expiry. Example: expiry 36000 and now 35650 leaves 350, so true. Now 35700
		// leaves exactly 300, so false.
		long currentTime = Long.parseLong(TimeKeyUtils
				.getServerTime(M2005MainA.this));
		long beginTime = expiryTimes[selectedExpiry];
		if (beginTime - currentTime > 300L) {
			return true;
		} else {
			return false;
		}
	}

	public void updatePayout() {
		float amount = 0;
		// An empty field counts as 0, which gives "$0.00".
		if (!amountInput.getText().toString().equals("")) {
			amount = Float.parseFloat(amountInput.getText().toString());
		}
		// Example: a stake of 25 at rate 0.77 gives 25 + 19.25 = 44.25, shown as "$44.25".
		float payoutAmount = amount + payoutRate * amount;
		profitText.setText("$" + activeFormat.format(payoutAmount));
		// The "$" counts toward the length, so text longer than 8 characters drops to the smaller
		// size.
		if (profitText.getText().toString().length() > 8) {
			profitText.setTextSize(20);
		} else {
			profitText.setTextSize(25);
		}
	}

	public void initAmountInput() {
		// Starts at 25, the minimum that validateAmount allows.
		amountInput.setText("25");
		amountInput.setCursorVisible(false);
		amountInput.addTextChangedListener(new AmountWatcher(this));
		amountInput.setOnClickListener(new AmountClickListener(this));
	}

	public void adjustAmount(int delta) {
		// An empty field is reset to 25 without validation. Otherwise the result is validated, so
		// 25 - 5 = 20 is pushed back up to 25 with a toast.
		if (amountInput.getText().toString().equals("")) {
			amountInput.setText("25");
		} else {
			int amount = Integer.parseInt(amountInput.getText().toString())
					+ delta;
			amountInput.setText(String.valueOf(amount));
			validateAmount();
		}
	}

	public synchronized void fetchQuotes() {
		BalanceTask task = new BalanceTask(M2005MainA.this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	/**
	 * Written only by validateAmount and read by placeOrder right after a validate call.
	 */
	boolean amountValid = false;

	/**
	 * Checks run in this order: below 25, above balance, above 1500. Each clamp rewrites the field
	 * and still leaves amountValid false, so the user must press again. Example: with balance
	 * 1000, 1200 becomes 1000. With balance 10000, 2000 becomes 1500.
	 */
	public void validateAmount() {
		// 判别金额
		if (amountInput.getText().toString().equals("")
				|| (balance.equals(""))) {
			amountValid = false;
		} else {
			int amount = Integer.parseInt(amountInput.getText().toString());
			if (amount < 25) {
				amountInput.setText("25");
				Toast.makeText(M2005MainA.this, "投资金额不能少于25美金！",
						Toast.LENGTH_LONG).show();
				amountValid = false;
			} else if (amount > Float.parseFloat(balance)) {
				// The cast drops the fraction, so a balance of 1234.9 gives 1234.
				amountInput.setText(String.valueOf((int) Float.parseFloat(balance)));
				Toast.makeText(M2005MainA.this, "投资金额不能超过您的余额！",
						Toast.LENGTH_LONG).show();
				amountValid = false;
			} else if (amount > 1500) {
				amountInput.setText("1500");
				Toast.makeText(M2005MainA.this, "投资金额不能超过1500$！",
						Toast.LENGTH_LONG).show();
				amountValid = false;
			} else {
				this.updatePayout();
				amountValid = true;
			}

		}
	}

	/**
	 * 查看产品详情
	 * 
	 * @param position
	 */
	void openProduct(int position) {
		KlineFragment mKlineFragment = new KlineFragment();
		Bundle args = new Bundle();
		// The product's excode goes in as "code" and its group code as "selected", which
		// KlineFragment uses as the excode of its requests.
		args.putString("code", products.get(position).getExcode());
		args.putString("name", products.get(position).getExcodeName());
		args.putString("decimal", products.get(position).getPrice());
		args.putString("selected", products.get(position).getCode());
		mKlineFragment.setArguments(args);

		transaction = getSupportFragmentManager().beginTransaction();
		// replace swaps out any chart fragment already in content_frame, so only one product is
		// shown at a time.
		transaction.replace(R.id.content_frame, mKlineFragment);
		transaction.commit();
	}

	FragmentTransaction transaction;

	private void loadBalance() {
		RefreshDataTask task = new RefreshDataTask(M2005MainA.this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	/**
	 * 请求全部产品的价格
	 */
	final void requestQuotes() {
		// Replaces quotes with the parsed result, which mergeQuotes then reads. A null or empty
		// result there leads to what 1.
		String timestamp = TimeKeyUtils.getServerTime(this); // server time
		String urlValue = ServerUrls.getBaseUrl("") + CustomUrl.customUrl;
		// The pipe separators are percent-encoded before the time and key placeholders are filled
		// in.
		urlValue = urlValue.replace("|", "%7C");
		urlValue = urlValue.replaceFirst("PA_TIME", timestamp);
		// The signature uses the literal "custom" where the chart request uses an excode.
		urlValue = urlValue.replaceFirst(
				"PA_KEY",
				SignUtil.sign("custom" + TimeKeyUtils.passThrough(timestamp)
						+ ServerUrls.getSignKey("") + ServerUrls.getMarketKey("")));
		// 行情数据
		QuoteClient getter = new QuoteClient();
		quotes = getter.parseQuoteList(urlValue);
	}

	public void applyQuote(PriceData priceData) {
		if (products != null && products.size() > 0) {
			for (int i = 0; i < products.size(); i++) {
				// Matches on the product excode and stores the live last price in remark. A code
				// that matches no product changes nothing.
				if (priceData.getPriceCode().equals(products.get(i).getExcode())) {
					products.get(i).setRemark(priceData.getPriceLast());
				}
			}
		}
	}

	/**
	 * Nested loop over quotes and products. The products it updates are those whose excode equals
	 * a quote code, and only their price and remark change. When there are no quotes at all,
	 * handler gets what 1 instead.
	 */
	public void mergeQuotes() {
		if (quotes != null && quotes.size() > 0) {
			synchronized (this) {
				for (int i = 0; i < quotes.size(); i++) {
					PriceData quote = quotes.get(i);
					for (int j = 0; j < products.size(); j++) {
						if (quote.getPriceCode().equals(
								products.get(j).getExcode())) {
							products.get(j).setPrice(quote.getPriceTurnover());
							products.get(j).setRemark(quote.getPriceLast());
						}
					}
				}
			}
		} else {
			handler.sendEmptyMessage(1);
		}
	}

	public void placeOrder() {
		if (this.isExpired()) {
			// Holds the same activity lock as initProducts and fetchQuotes while checking the
			// amount.
			synchronized (M2005MainA.this) {
				this.validateAmount();
			}
			if (amountValid) {
				// An empty price label blocks ordering.
				if (latestPriceText.getText().toString().equals("")) {
					// 禁止下单
					Toast.makeText(M2005MainA.this, "最新价格不可靠，请稍后再试！",
							Toast.LENGTH_LONG).show();
				} else {
					// The order's code takes the product's excode, and the order's excode takes
					// the product's group code.
					BinaryPositionInfo order = new BinaryPositionInfo();
					order.setCode(products.get(selectedProduct).getExcode());
					order.setCodeName(products.get(selectedProduct)
							.getExcodeName());
					order.setExcode(products.get(selectedProduct).getCode());
					order.setExcodeName(products.get(selectedProduct)
							.getCodeName());
					order.setDirection(direction);
					// 订单到期时间
					String expirytime = String
							.valueOf(expiryTimes[selectedExpiry]);
					order.setExpiryTime(expirytime);

					order.setOrderPrice(latestPriceText.getText().toString());
					order.setInvestment(amountInput.getText().toString()); // 投资金额
					// 投资收益
					String trimedStr = profitText.getText().toString();
					// Drops the leading "$" that updatePayout writes, leaving only the number.
					order.setPotentialPayout(trimedStr.substring(1,
							trimedStr.length())); // 潜在收益
					Toast.makeText(M2005MainA.this, "您的订单正在提交，请稍后...",
							Toast.LENGTH_LONG).show();
					submitOrder(order);
				}

			}
		} else {
			// When the chosen expiry is too close, the picker is rebuilt from the current server
			// time, and the selection falls back to its first entry.
			showDialog("到期时间已过期,不可下单！");
			initExpirySpinner();
		}
	}

	/**
	 * 提交订单
	 * 
	 * @param positionInfo
	 */
	public void submitOrder(BinaryPositionInfo positionInfo) {

		// Runs on the thread pool where available, like the other tasks here.
		FetchRecordTask task = new FetchRecordTask(M2005MainA.this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, positionInfo);
		} else {
			task.execute(positionInfo);
		}
	}

	public void showDialog(String msg) {
		// Any exception while building or showing the dialog is discarded.
		try {
			AlertDialog mAlertDialog = new AlertDialog.Builder(M2005MainA.this)
					.setCancelable(false).setMessage(msg)
					.setPositiveButton("确认", new EmptyDialogListener(this))
					.create();
			mAlertDialog.show();
		} catch (Exception ex) {
		}
	}


}
