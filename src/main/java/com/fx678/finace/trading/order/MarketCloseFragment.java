/*
 * Shows a form for closing a held position at market. onCreate reads the position from the
 * fragment arguments and turns the held direction into the opposite closing direction;
 * onCreateView builds the views, helpers and listeners. Between onResume and onPause, a
 * PlaceOrderRefreshTask runs on the Timer every 4000 ms. loadRecords fetches and parses quotes.
 * buildQuoteMaps formats them and copies the buy or sell price for productCode into price and its
 * TextView. submitOrder runs a PlaceOrderTask with the given order fields.
 */
package com.fx678.finace.trading.order;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.trading.model.PriceFormats;
import com.fx678.finace.trading.remote.ErrorMessages;
import com.fx678.finace.trading.remote.LoadingHelper;
import com.fx678.finace.trading.remote.RecordParser;
import com.fx678.finace.trading.remote.TradeClient;
import com.fx678.finace.trading.remote.TradingPrefs;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单界面
 */
public class MarketCloseFragment extends Fragment {

	// 指定关闭类型
	String closeStatus;

	/**
	 * Ticket of the held position, read from the "ticketid" argument.
	 */
	String ticketId;

	// 输入的指价
	String price;

	/**
	 * 市场参数
	 */

	// 产品代码
	String productCode;

	// 帐户用户名
	String username;

	// Token
	String token;

	// 产品名称
	private String productName;

	// 服务器ID
	private String marketCode;

	// 通道类型
	String channel;

	// 手数
	String units;

	// 买卖方向（0 买入，1 卖出）
	String buySell;

	// 产品名称
	private TextView nameView;

	// 产品指价
	private TextView priceView;

	// 方向选择
	private RadioGroup directionGroup;

	// 输入手数
	EditText unitsInput;

	// 减
	private Button decreaseButton;

	// 加
	private Button increaseButton;

	// 提交订单
	private Button submitButton;

	// 返回
	private Button backButton;

	// 行情刷新定时器
	private Timer timer;

	/**
	 * The task currently scheduled on timer; onPause cancels it.
	 */
	private TimerTask refreshTask;

	// 消息处理
	final Handler handler = new PlaceOrderRefreshHandler(this);

	// 内容解析类
	private QuoteParser quoteParser;

	/**
	 * Raw quote lines from the last fetch; null when the request failed.
	 */
	private ArrayList<String> rawRecords;

	/**
	 * Parsed quotes, reused across calls: loadRecords clears and refills the list.
	 */
	private List<PriceData> quoteRecords;

	/**
	 * One map per parsed quote, keyed Name, Code, QuoteTime, Decimal, Buy, Sell, High and Low,
	 * with prices already formatted as strings.
	 */
	private List<Map<String, Object>> quoteMaps;

	// 从服务端获取数据
	TradeClient tradeClient;

	// 对话框工具类
	LoadingHelper loadingHelper;

	// 进度条对话框,上下文参数是主activity
	ProgressDialog progressDialog;

	ErrorMessages errorMessages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = this.getArguments();

		/*
		 * 获取参数
		 */
		closeStatus = "MarketClose";

		// getArguments() must not be null, because every value in this method is read from it.
		productCode = bundle.getString("code");
		username = bundle.getString("username");
		token = bundle.getString("token");
		marketCode = bundle.getString("marketcode");

		// 平仓方向与持仓方向相反
		buySell = bundle.getString("buysell");
		// A held buy ("0") closes with a sell ("1"); any other value, including null, closes as a
		// buy ("0").
		if ("0".equals(buySell)) {
			buySell = "1";
		} else {
			buySell = "0";
		}

		productName = bundle.getString("name");
		// The channel is fixed to "hhdz" whatever the arguments hold.
		channel = "hhdz";

		// 获取持仓的手数
		units = bundle.getString("units");

		ticketId = bundle.getString("ticketid");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		loadingHelper = new LoadingHelper();
		progressDialog = new ProgressDialog(getActivity());

		// The server host is looked up once here for marketCode.
		tradeClient = new TradeClient(getActivity(), marketCode);

		quoteParser = new QuoteParser();

		timer = new Timer();

		refreshTask = new PlaceOrderRefreshTask(this);

		errorMessages = new ErrorMessages();

		// 加载布局
		View view = inflater.inflate(R.layout.order2_layout, container, false);

		// 产品名称
		nameView = (TextView) view.findViewById(R.id.textview_product_name);

		// The name view shows the record stored under marketCode and productCode.
		nameView.setText(TradingPrefs.getStoredRecord(getActivity(), marketCode,
				productCode));

		// 方向
		directionGroup = (RadioGroup) view.findViewById(R.id.radio_direction);

		// Preselects the closing direction worked out in onCreate.
		if (buySell.equals("0")) {
			directionGroup.check(R.id.radio_buy);
		} else if (buySell.equals("1")) {
			directionGroup.check(R.id.radio_sell);
		}

		// 手数
		unitsInput = (EditText) view.findViewById(R.id.edittext_number);

		// Integer.parseInt accepts no decimal point, so this relies on PRICE_0 giving a whole
		// number. The int round trip then drops leading zeros, so "02" becomes "2".
		units = PriceFormats.PRICE_0.format(Double.parseDouble(units));
		int intunit = Integer.parseInt(units);
		units = "" + intunit;

		unitsInput.setText(units);

		// The watcher is added after setText, so setting the initial value does not trigger it.
		unitsInput.addTextChangedListener(new UnitsTextWatcher(this));

		// 减小
		decreaseButton = (Button) view.findViewById(R.id.btn_decrease);
		decreaseButton.setOnClickListener(new DecreaseClickListener(this));

		// 增大
		increaseButton = (Button) view.findViewById(R.id.btn_increase);
		increaseButton.setOnClickListener(new IncreaseClickListener(this));

		// 提交订单
		submitButton = (Button) view.findViewById(R.id.btn_placeorder);
		submitButton.setOnClickListener(new SubmitOrderClickListener(this));

		// 返回
		backButton = (Button) view.findViewById(R.id.btn_back);
		backButton.setOnClickListener(new CloseActivityClickListener(this));

		// 指价
		priceView = (TextView) view.findViewById(R.id.order_price);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// A fresh task is needed on each resume: onPause cancels the previous one, and a cancelled
		// TimerTask cannot be scheduled again.
		refreshTask = new PlaceOrderRefreshTask(this);

		// Runs at once, then every 4000 ms.
		timer.schedule(refreshTask, 0, 4000);
	}

	// 停止加载
	@Override
	public void onPause() {
		super.onPause();

		// Only the task is cancelled, so the Timer stays usable for the next onResume.
		refreshTask.cancel();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// A cancelled Timer cannot schedule again; onCreateView creates a new one if the view is
		// rebuilt.
		timer.cancel();
	}

	final void submitOrder(String username, String token, String mcode,
			String prodicode, String units, String buysell, String price,
			String channel) {

		PlaceOrderTask task = new PlaceOrderTask(this);

		// From API 11, execute uses a serial executor shared by all AsyncTasks. executeOnExecutor
		// with the thread pool keeps this order from queuing behind them.
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, username,
					token, mcode, prodicode, units, buysell, price, channel);
		} else {
			task.execute(username, token, mcode, prodicode, units, buysell,
					price, channel);
		}
	}

	/**
	 * The productCode parameter shadows the field and is what the parser receives.
	 */
	void loadRecords(String productCode) {

		// The list is emptied before the fetch, so a failed fetch leaves it empty rather than
		// stale.
		if (quoteRecords != null) {
			quoteRecords.clear();
		} else {
			quoteRecords = new ArrayList<PriceData>();
		}

		/*
		 * 报价解析
		 */

		rawRecords = new TradeClient(getActivity(), marketCode).fetchPrices();

		// A null result, meaning the request failed, leaves quoteRecords empty.
		if (rawRecords != null) {

			RecordParser recordParser = new RecordParser();
			for (String record : rawRecords) {
				// Lines with no '|' give -1 and lines starting with '|' give 0, so both are
				// skipped.
				if (record.indexOf("|") > 0) {

					quoteRecords.add(recordParser.parseQuoteRecord(
							getActivity(), productCode, record));

				}
			}

		}

	}

	void sendMessage(int wahtid) {
		handler.sendEmptyMessage(wahtid);
	}

	/**
	 * Builds one map of display strings per quote, formats prices to the quote's own decimal
	 * count, then calls updatePrice. It does nothing while detached or before loadRecords has run.
	 */
	public void buildQuoteMaps() {

		if (getActivity() != null && quoteRecords != null) {
			quoteMaps = new ArrayList<Map<String, Object>>();

			for (int q = 0; q < quoteRecords.size(); q++) {
				Map<String, Object> quoteMap = new HashMap<String, Object>();

				PriceData quoteRecord = quoteRecords.get(q);

				String decimalPlaces = quoteRecord.getPriceTurnover();

				// Two decimals is the default when the count is null or outside "0" to "4"; each
				// listed count selects the formatter named for it.
				DecimalFormat d = NumberFormats.twoDecimalFormat;
				if (decimalPlaces != null) {

					if ("0".equals(decimalPlaces)) {
						d = NumberFormats.noDecimalFormat;
					} else if ("1".equals(decimalPlaces)) {
						d = NumberFormats.oneDecimalFormat;
					} else if ("2".equals(decimalPlaces)) {
						d = NumberFormats.twoDecimalFormat;
					} else if ("3".equals(decimalPlaces)) {
						d = NumberFormats.threeDecimalFormat;
					} else if ("4".equals(decimalPlaces)) {
						d = NumberFormats.fourDecimalFormat;
					}

				}

				quoteMap.put("Name", quoteRecord.getPriceName());
				quoteMap.put("Code", quoteRecord.getPriceCode());
				quoteMap.put("QuoteTime", quoteRecord.getPriceQuoteTime());
				quoteMap.put("Decimal", decimalPlaces);

				// Buy comes from getPriceMoney and Sell from getPriceTotal; each value is read
				// through float before it is formatted.
				quoteMap.put("Buy", String.valueOf(d.format(Float
						.parseFloat(quoteRecord.getPriceMoney()))));
				quoteMap.put("Sell", String.valueOf(d.format(Float
						.parseFloat(quoteRecord.getPriceTotal()))));
				quoteMap.put("High", String.valueOf(d.format(Float
						.parseFloat(quoteRecord.getPriceHigh()))));
				quoteMap.put("Low", String.valueOf(d.format(Float
						.parseFloat(quoteRecord.getPriceLow()))));

				quoteMaps.add(quoteMap);

			}

			// 展示
			updatePrice();

		}

	}

	/**
	 * 更新指价
	 */
	private void updatePrice() {
		// Without maps nothing changes, and price keeps its last value.
		if (quoteMaps != null) {

			new TradingPrefs();

			// 指定指价
			for (Map<String, Object> quoteMap : quoteMaps) {

				// Each map whose Code equals productCode overwrites the price, so the last match
				// wins.
				if (productCode.equals(quoteMap.get("Code").toString())) {

					// 按方向取买价或卖价
					if ("0".equals(buySell)) {
						// A closing buy shows the Buy quote and a closing sell the Sell quote.
						price = (String) quoteMap.get("Buy");
					} else if ("1".equals(buySell)) {
						price = (String) quoteMap.get("Sell");
					}

					priceView.setText(price);

				}

			}

		}

	}

}
