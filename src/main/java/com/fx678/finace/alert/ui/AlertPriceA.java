/*
 * Edits one price alert, for a product given by exchange and code in the launch intent. If a price
 * extra is present, the form is filled from that quote and the local store, or the server copy is
 * requested when the alert is already stored. Without a price, a background task loads the quote
 * first. saveAlert acts on the upEnabled, downEnabled and rateEnabled flags. It checks the
 * thresholds against the current price, sends a signed update in which disabled types are "0", and
 * writes the same alert locally.
 */
package com.fx678.finace.alert.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.a1006.db.AlertDatabase;
import com.fx678.finace.a1006.net.QuoteClient;
import com.fx678.finace.alert.services.AlertPriceS;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Activity for creating or editing price alerts.
 */

public class AlertPriceA extends BaseActivity
{

	/**
	 * When validation fails, save stops with a toast and stays on this screen; the return button
	 * just finishes the activity.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
			// Save alert
			case R.id.btn_update_alert:
				saveAlert();
				break;

			// Return
			case R.id.btn_alert_return:
				finish();
				break;

		}

	}

	protected void onStart()
	{
		super.onStart();
	}

	protected void onStop()
	{
		super.onStop();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_alert_price);

		Intent intent = this.getIntent();
		// AlertBoxA sets only code, ex, ex_name and name. When opened from there, price is null
		// and the quote is fetched.
		code = intent.getStringExtra("code");
		exchange = intent.getStringExtra("ex");
		exchangeName = intent.getStringExtra("ex_name");
		name = intent.getStringExtra("name");
		df = intent.getStringExtra("df");

		price = intent.getStringExtra("price");
		change = intent.getStringExtra("change");
		change100 = intent.getStringExtra("change100");

		nameTextView = findViewById(R.id.tv_alert_name);
		priceTextView = findViewById(R.id.txtLast);
		changeTextView = findViewById(R.id.txtChange);
		change100TextView = findViewById(R.id.txtChange100);

		nameTextView.setText(name);

		// Input limits for the alert thresholds
		upAlertEditText = findViewById(R.id.edt_up_input);
		upAlertEditText.addTextChangedListener(new AlertPriceWatcher(this));
		downAlertEditText = findViewById(R.id.edt_down_input);
		downAlertEditText.addTextChangedListener(new AlertThresholdWatcher(this));
		change100AlertEditText = findViewById(R.id.edt_change100_input);
		change100AlertEditText.addTextChangedListener(new AlertValueWatcher(this));

		// Switches enabling each alert type
		alertAboveButton = findViewById(R.id.btn_up_input);
		alertAboveButton.setOnCheckedChangeListener(new AlertEnabledListener(this));
		alertBelowButton = findViewById(R.id.btn_down_input);
		alertBelowButton.setOnCheckedChangeListener(new AlertOptionListener(this));
		alertChange100Button = findViewById(R.id.btn_change100_input);
		alertChange100Button.setOnCheckedChangeListener(new AlertSwitchListener(this));

		// The helper is closed after each use and again in onDestroy.
		dao = new AlertDatabase(this);
		//A quote was passed in
		if (price != null) {
			// Load the stored alert
			dao.open();
			// A stored alert is recognised by a non-null code. If none is stored, the form is
			// filled from the passed quote; if one is found, the server copy is loaded.
			AlertPrice item = dao.queryAlert(code);
			dao.close();

			if (item.getCode() == null) {
				fillForm();
			} else {
				loadAlertInfo();
			}
		} else {
			// The key is joined in the "exchange|code" form that the quote URL expects.
			startQuoteTask(exchange + "|" + code);
		}
	}

	/**
	 * Load from service alert info
	 */
	public void loadAlertInfo(){
		// Signs the package, "android", device token, exchange, code and server time in that
		// order, matching the arguments of getSingleAlertInfo. PriceSingleWarnCallback handles the
		// reply.
		final String serverTime=TimeKeyUtils.getServerTime(getContext());
		final String deviceToken = UserSession.getXgDeviceToken(getContext());
		String packageName = getPackageName();
		if (packageName == null || "".equals(packageName)) {
			packageName = "com.fx678.finace";
		}
		final String signKey=TimeKeyUtils.signKey(packageName + "android" + deviceToken + exchange + code  + serverTime);
		ApiClient.getService()
				.getSingleAlertInfo("API_KEY_PLACEHOLDER", packageName,  "android", deviceToken,
						exchange, code, serverTime, signKey,
				new PriceSingleWarnCallback(this));
	}

	/**
	 * Shows the quote and fills the form from the stored alert.
	 */
	final void fillForm() {
		// Shows the quote text that was passed in, then restores the saved thresholds. df must
		// hold an integer string, because it is parsed into decimalPlaces.
		priceTextView.setText(price);
		changeTextView.setText(change);
		change100TextView.setText(change100);

		decimalPlaces = Integer.parseInt(df);

		// Set from database
		dao.open();
		AlertPrice item = dao.queryAlert(code);
		dao.close();

		// Only enabled thresholds are restored, so a stored value that is disabled leaves its
		// field blank.
		if (item.getCode() != null) {

			if (item.isAlertAboveState()) {
				alertAboveButton.setChecked(true);
				upAlertEditText.setText(item.getAlertAbove());
			}

			if (item.isAlertBelowState()) {
				alertBelowButton.setChecked(true);
				downAlertEditText.setText(item.getAlertBelow());
			}


			if (item.isAlertChange100State()) {
				alertChange100Button.setChecked(true);
				change100AlertEditText.setText(item.getAlertChange100());
			}
		}

	}

	//限制小数位数
	void limitUpInput(Editable s) {
		String num = s.toString();
		int point = num.indexOf(".");
		int zero = num.indexOf("0");//如果输入0，则第二位不允许再输入0
		if (zero == 0 && num.indexOf("0", zero + 1) == 1) {
			s.delete(zero + 1, zero + 2);

		} else if (point >= 0) {
			//If the first starts a point.
			if (point == 0) {
				s.delete(0, 1);
			} else {
				if (decimalPlaces > 0) {
					if (num.length() - point - 1 > decimalPlaces) {
						int startSelection = point + decimalPlaces + 1;
						s.delete(startSelection, startSelection + 1);
					}
				} else {
					//No decimal places allowed: remove the point.
					s.delete(point, point + 1);
				}

			}
		}
	}

	//Limit input to two decimal places.
	void limitRateInput(Editable s) {
		String num = s.toString();
		int point = num.indexOf(".");
		int zero = num.indexOf("0");
		if (point >= 0) {
			//If the first starts a point.
			if (point == 0) {
				s.delete(0, 1);
			} else {
				if (num.length() - point - 1 > 2) {
					s.delete(point + 3, point + 4);
				}
			}
		}
	}


	private void saveAlert() {
		//点击保存预警按钮
		String alertAbove = upAlertEditText.getText().toString().trim();
		String alertBelow = downAlertEditText.getText().toString().trim();
		String alertChange100 = change100AlertEditText.getText().toString().trim();

		// At least one alert type must be on; otherwise only a toast is shown.
		if (!upEnabled && !downEnabled && !rateEnabled) {
			Toast.makeText(this, "没有选择预警内容", Toast.LENGTH_SHORT).show();
		}
		else {
			// With a price of 100, an above threshold of 100 and a below threshold of 100 are both
			// refused, while above 101 and below 99 pass. The rate is only checked for being
			// non-empty.
			if (upEnabled)//价格涨到
			{
				if ("".equals(alertAbove)) {
					Toast.makeText(this, "<价格涨到：>没有填写", Toast.LENGTH_SHORT).show();
					return;
				} else if (Double.parseDouble(price) >= Double.parseDouble(alertAbove)) {
					Toast.makeText(this, "涨到的价格应该比现价高", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			if (downEnabled)//价格跌到
			{
				if ("".equals(alertBelow)) {
					Toast.makeText(this, "<价格跌到：>没有填写", Toast.LENGTH_SHORT).show();
					return;
				}
				else if (Double.parseDouble(price) <= Double.parseDouble(alertBelow)) {
					Toast.makeText(this, "跌到的价格应该比现价低", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			if (rateEnabled)//涨跌幅
			{
				if ("".equals(alertChange100)) {
					Toast.makeText(this, "<涨跌幅：>没有填写", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			//Check whether notifications are enabled in settings.
			if (!UserSession.isNotifySwitch(getContext())) {
				//说明接收消息没有打开
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
				builder.setTitle("请先开启推送")
						.setMessage("设备通知没有正常打开，请至“我－>设置”，将“接收新消息通知”打开")
						.setCancelable(true)
						.setPositiveButton("确定", new DismissDialogListener(this));
				builder.show();

			} else {
				//已经打开通知，提交到服务器并保存到本地
				final String deviceToken = UserSession.getXgDeviceToken(getContext());
				// Disabled types are sent as "0", the value that refreshAlerts in AlertBoxA reads
				// as off. With only below 95 enabled, the request sends "0", "95", "0".
				String upThreshold;//上限
				if(upEnabled) {
					upThreshold = alertAbove;
				} else {
					upThreshold = "0";
				}
				String downThreshold;//下限
				if(downEnabled) {
					downThreshold = alertBelow;
				} else {
					downThreshold = "0";
				}

				String riseAndFall;//涨跌幅
				if(rateEnabled) {
					riseAndFall = alertChange100;
				} else {
					riseAndFall = "0";
				}
				final String serverTime = TimeKeyUtils.getServerTime(getContext());
				String packageName = getPackageName();
				if (packageName == null || "".equals(packageName)) {
					packageName = "com.fx678.finace";
				}
				// The signature covers the package, "android", the device token, exchange, code,
				// the three threshold strings and the server time, in the order updatePriceAlert
				// receives them.
				final String signKey = TimeKeyUtils.signKey(packageName + "android" + deviceToken
						+ exchange + code + upThreshold + downThreshold + riseAndFall
						+ serverTime);
				//将数据提交到服务器进行预警设置
				ApiClient.getService().updatePriceAlert("API_KEY_PLACEHOLDER", packageName, "android",
						deviceToken, exchange, exchangeName, code, name, upThreshold, downThreshold,
						riseAndFall, serverTime, signKey, new SaveAlertCallback(this));

				// The local row keeps the raw text of all three fields, even for disabled types,
				// with separate state flags. This write does not depend on what SaveAlertCallback
				// receives.
				AlertPrice alertPrice = new AlertPrice();
				alertPrice.setKey(exchange);
				alertPrice.setCode(code);
				alertPrice.setName(name);
				alertPrice.setDf(df);
				alertPrice.setAlertAbove(alertAbove);
				alertPrice.setAlertBelow(alertBelow);
				alertPrice.setAlertChange100(alertChange100);
				alertPrice.setAlertAboveState(upEnabled);
				alertPrice.setAlertBelowState(downEnabled);
				alertPrice.setAlertChange100State(rateEnabled);

				// Save the alert locally.
				dao.open();
				if (dao.hasAlert(code)) {
					dao.updateAlert(code, alertPrice);
				} else {
					dao.insertAlert(alertPrice);
				}
				dao.close();
				// 重启轮询服务，让它重新读取预警列表
				stopService(new Intent(this, AlertPriceS.class));
				startService(new Intent(this, AlertPriceS.class));
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean retValue = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			default:
				retValue = super.onOptionsItemSelected(item);
				break;
		}
		return retValue;
	}

	/**
	 * From API 11 on, the task runs on the shared thread pool instead of the serial default
	 * executor; older versions use execute. Only the first parameter carries the exchange|code
	 * string.
	 */
	private void startQuoteTask(String excodeAndCode) {
		//If it is a higher version, perform this way
		SaveAlertTask saveAlertTask = new SaveAlertTask(this);
		if (Build.VERSION.SDK_INT >= 11) {
			saveAlertTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, excodeAndCode, null, null);
		} else {
			saveAlertTask.execute(excodeAndCode, null, null);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		dao.close();
	}

	/**
	 * Created with the activity on the main thread, so its messages run there.
	 */
	final Handler handler = new AlertRefreshHandler(this);

	/**
	 * Builds the same signed quote URL as ChargeAlertPriceIS, but for one exchange|code, and takes
	 * the first quote. It only updates the price, change, change100 and df fields and leaves the
	 * display to its caller.
	 */
	final void loadQuote(final String excodeAndCode) {
		//Get the latest quotation
		final String serverTime=TimeKeyUtils.getServerTime(getContext());
		String baseUrl = ServerUrls.getBaseUrl(host)
				+ "custom.php?excode=custom&code=PA_CUSTOMS&time=PA_TIME&token=PA_TOKEN&key=PA_KEY";
		//replacement of timestamp and sign
		String urlStr = baseUrl.replaceFirst("PA_CUSTOMS", excodeAndCode)
				.replace("|", "%7C")
				.replaceFirst("PA_TIME",  serverTime)
				.replace("PA_TOKEN", ServerUrls.getSignKey(host))
				.replaceFirst("PA_KEY",
						SignUtil.sign("custom"+TimeKeyUtils.passThrough(serverTime)+ServerUrls.getSignKey(host)
								+ServerUrls.getMarketKey(host)));

		QuoteClient mQuoteClient = new QuoteClient();
		List<?> quotes = mQuoteClient.parseQuoteListWithNames(urlStr);
		PriceData priceData = quotes.isEmpty() ? null : (PriceData) quotes.get(0);

		if (priceData != null) {
			price = priceData.getPriceLast();
			change = priceData.getPriceUpDown();
			// A percent sign is appended to the rate, so 1.25 becomes "1.25%".
			change100 = priceData.getPriceUpDownRate() + "%";
			df = priceData.getPriceTurnover();
		}
	}

	private TextView nameTextView;

	private TextView priceTextView;

	private TextView changeTextView;

	private TextView change100TextView;

	/**
	 * Number of decimal places, parsed from df in fillForm.
	 */
	private int decimalPlaces;

	String exchange;

	private String exchangeName;

	String code;

	String name;

	private SwitchCompat alertAboveButton;

	private SwitchCompat alertBelowButton;

	private SwitchCompat alertChange100Button;

	private EditText upAlertEditText;

	private EditText downAlertEditText;

	private EditText change100AlertEditText;

	/**
	 * The enabled flags are package-private, so the listener classes in this package can reach
	 * them; saveAlert reads them.
	 */
	boolean upEnabled;

	boolean downEnabled;

	boolean rateEnabled;

	/**
	 * Current price as text; saveAlert compares the thresholds against it.
	 */
	private String price;

	/**
	 * Server selector passed to ServerUrls. It is "hq" here, while ChargeAlertPriceIS passes an
	 * empty host.
	 */
	private String host = "hq";

	/**
	 * Decimal-place count as text, taken from the intent or from loadQuote; fillForm parses it as
	 * an integer.
	 */
	String df;

	private String change100;

	private String change;

	AlertDatabase dao;


}
