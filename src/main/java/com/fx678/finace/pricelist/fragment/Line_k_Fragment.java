/*
 * Shows a K-line chart for one instrument and keeps it fed with prices. onCreateView reads the
 * arguments once, places a KLineView in the layout, picks the bar period and starts a
 * LineKLoadTask. requestKline stores fetched bars in the static priceList, which the static
 * refresh() hands to the chart. appendPrice folds a live quote into the last bar or rolls the
 * window forward by one bar. chartView, priceList, period and code are static, so all instances,
 * the static methods and both broadcast receivers share one chart and one data set; onResume and
 * onPause start and stop the UDP feed and the chart's drawing.
 */
package com.fx678.finace.pricelist.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.callback.StringCallback;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a1006.callback.ChartCallback;
import com.fx678.finace.a1006.chart.KLineView;
import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.a1006.net.QuoteClient;
import com.fx678.finace.a1006.net.UdpQuoteChannel;
import com.fx678.finace.a1006.udp.UdpManager;

import java.util.List;

/*
 * 行情，K线图
 * 
 */
public class Line_k_Fragment extends Fragment {

	ChartCallback listener; // 接收报价回调接口
	Activity activity;
	private String flag;
	static String code; // 商品代码
	private String exchange, name, decimal, lastPrice, lastClose, selected; // selected
																			// 默认选择索引
	private LinearLayout chartContainer;
	static KLineView chartView; // K线图显示
	private StringCallback udpListener;
	ActionCallback loadListener;
	private View rootView; // 缓存Fragment view

	/**
	 * Static, so a value chosen by an earlier instance remains when initChart finds no matching
	 * flag or index.
	 */
	private static String period = "day"; // 时段。当前时段 min1,min5
	// min15,min30,min60,hr2,hr4,day,week,month

	static PriceData priceData;
	private static int pointCount = 45; // 默认的点的个数
	private static List<KData> priceList;

	/**
	 * Indexed by timeIndex from the arguments; indices 0 and 1 both map to "min5". Example:
	 * timeIndex 2 gives "min15".
	 */
	private String[] timeLabels = { "min5", "min5", "min15", "min30", "min60",
			"hr2", "hr4" };
	private String[] flagTimeLabels = { "min5", "min5", "min15", "min30",
			"min60" };
	private String timeFlag;
	private String[] periodNames; // 分别用来显示周期标签
	private int timeIndex;
	private int indexPosition;

	static String[] indexNames = { "MACD", "RSI", "BOLL", "KDJ", "CCI", "PSY" };

	private UdpManager udpManager; // UDP请求器

	private static QuoteParser quoteParser = new QuoteParser(); // 报价时间转换器

	/**
	 * Static so that the static receivers below can post to it without an instance.
	 */
	final static Handler handler = new LineKMessageHandler();

	@Override
	public void onResume() {
		super.onResume();

		if (chartView != null) {
			chartView.startDrawing();
		}
		// 重新恢复UDP
		udpManager = new UdpManager(code, udpListener, quoteParser, handler);
		// A new UdpManager is built on every resume with the current code and callbacks, and the
		// channel for this flag is started before the manager's thread. onPause stops the manager
		// again.
		UdpQuoteChannel.start(flag);
		udpManager.start();
	}

	@Override
	public void onPause() {
		super.onPause();

		// onResume always runs before onPause in the fragment lifecycle, so udpManager is set by
		// this point.
		udpManager.stop(); // 暂停UDP的请求数据包发送线程

		if (chartView != null) {
			chartView.stopDrawing();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// 用Activity来接收
		// 1.到activity中查找对应的接口,监听成交回报，更新UI
		try {
			// All three casts must succeed; any failure is rethrown as a ClassCastException that
			// names the activity.
			udpListener = (StringCallback) activity;
			loadListener = (ActionCallback) activity;
			listener = (ChartCallback) activity;
			this.activity = activity;

		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnUDPListener,loadDataListener");
		}
	}

	private void initChart() {
		// 初始化图形控件
		chartView = new KLineView(getActivity(), listener, decimal);
		// The static chartView now points at this instance's chart, so static callers from here on
		// update it.
		chartContainer.addView(chartView);
		// 设置一些参数
		chartView.setInitFlag(false);
		// A timeFlag of "day", "week" or "month" takes priority. Otherwise timeIndex picks an
		// intraday period, and an out-of-range index leaves period unchanged.
		if (timeFlag != null && timeFlag.equals("day")) {
			period = "day";
		} else if (timeFlag != null && timeFlag.equals("week")) {
			period = "week";
		} else if (timeFlag != null && timeFlag.equals("month")) {
			period = "month";
		} else {
			if (timeIndex > -1 && timeIndex < timeLabels.length) {
				// With flag "flag_yb", the label comes from flagTimeLabels instead.
				if ("flag_yb".equals(flag)) {
					// YB
					period = flagTimeLabels[timeIndex];
				} else {
					period = timeLabels[timeIndex];
				}
			}
		}

		if (indexPosition < indexNames.length) {
			chartView.setIndex(indexNames[indexPosition]);
		}

		// getBoolean yields false when "show_flag" is absent.
		boolean show_flag = getArguments().getBoolean("show_flag");
		
		chartView.setMovable(true);
		if (show_flag) {
			chartView.setShowDetail(true);
		}

		// 执行数据Task
		executeTask(selected, code, period);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The window format is set on every call, before the cached-view check.
		getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

		// The view and chart are built only once per instance; later calls reuse rootView.
		if (rootView == null) {
			// Inflate the layout for this fragment
			rootView = inflater.inflate(R.layout.fragment_chart, container,
					false);
			flag = getArguments().getString("flag");
			code = getArguments().getString("code");
			exchange = getArguments().getString("ex");
			name = getArguments().getString("name");
			decimal = getArguments().getString("decimal");
			lastPrice = getArguments().getString("last");
			selected = getArguments().getString("selected");
			lastClose = getArguments().getString("lastclose");
			// 初始化
			periodNames = getResources()
					.getStringArray(R.array.kline_type_list);

			timeIndex = getArguments().getInt("timeValue");
			indexPosition = getArguments().getInt("indexValue");
			timeFlag = getArguments().getString("timeflag");

			chartContainer = (LinearLayout) rootView
					.findViewById(R.id.chart_content_id);

			// 初始化图形控件
			initChart();
		}

		// 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A view can have only one parent, so a cached rootView still attached to its old
		// container must be detached before the framework adds it again.
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/*
	 * 刷新历史报价
	 */
	public static void refresh() {
		// Does nothing until bars have been loaded and a chart exists; the chart gets the default
		// count of 45 points.
		if (priceList != null && priceList.size() > 0 && chartView != null) {
			chartView.setInitFlag(true);
			chartView.setData(priceList, pointCount);
		}
	}

	/**
	 * Fills the URL template's placeholders with the exchange, code, type, server time and token.
	 * The key is a signature over the exchange, a value derived from the time, and both keys. The
	 * result of fetchKLines replaces the static priceList, and this synchronized call holds the
	 * fragment's lock until it returns.
	 */
	final synchronized void requestKline(String ex, String code, String type) {

		String t = TimeKeyUtils.getServerTime(getActivity());

		String url = ServerUrls.getBaseUrl(flag) + "kline.php?excode=PA_EX&"
				+ "code=PA_CODE&type=PA_TYPE&" + "time=PA_TIME&"
				+ "token=PA_TOKEN&" + "key=PA_KEY";

		url = url.replaceFirst("PA_EX", ex).replace("PA_CODE", code)
				.replace("PA_TYPE", type).replace("PA_TIME", t)
				.replace("PA_TOKEN", ServerUrls.getSignKey(flag))
				.replaceFirst("PA_KEY", SignUtil.sign(
						ex + TimeKeyUtils.passThrough(t) + ServerUrls.getSignKey(flag) + ServerUrls.getMarketKey(flag)));

		QuoteClient http = new QuoteClient();

		priceList = http.fetchKLines(url);
	}

	// 调用Handler，向主线程发送消息
	final void sendMessage(int type) {
		// Posts an empty message with the given what value to the shared handler.
		handler.sendEmptyMessage(type);
	}

	@SuppressLint("NewApi")
	private void executeTask(String ex, String code, String type) {
		// 开启Task动态获取数据
		LineKLoadTask task = new LineKLoadTask(this);
		// From Honeycomb on, execute() runs tasks one at a time on a serial executor. The thread
		// pool executor lets this load run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ex, code,
					type);
		} else {
			task.execute(ex, code, type);
		}
	}

	/*
	 * K线图更新K线
	 */
	static synchronized void appendPrice(PriceData priceData) {
		// The quote is ignored unless bars are loaded, the quote is present and a chart exists.
		if (priceList != null && priceList.size() > 0 && priceData != null
				&& chartView != null) {

			// Bar length in seconds for the current period, compared with the gap between the
			// quote time and the last bar's time.
			int time = 0;
			KData kData = null;

			kData = priceList.get(priceList.size() - 1);
			// 处理
			if ("min1".equals(period)) {
				time = 60;
			} else if ("min5".equals(period)) {
				time = 300;
			} else if ("min15".equals(period)) {
				time = 900;
			} else if ("min30".equals(period)) {
				time = 1800;
			} else if ("min60".equals(period)) {
				time = 3600;
			} else if ("hr2".equals(period)) {
				time = 3600 * 2;
			} else if ("hr4".equals(period)) {
				time = 3600 * 4;
			} else if ("day".equals(period)) {
				time = 3600 * 24;
			} else if ("week".equals(period)) {
				time = 3600 * 24 * 7;
			} else if ("month".equals(period)) {
				time = 19864800;
			}

			// Both times are parsed with Long.parseLong, so a non-numeric time string throws
			// NumberFormatException out of this method.
			Long ltime = Long.parseLong(kData.getTimeLong());

			long refType = Long.valueOf(Long.parseLong(priceData
					.getPriceQuoteTime()))
					- ltime;
			
			// For day, week and month, a new bar starts only when the gap exceeds one bar length.
			// Example: day period, last bar at 1000 and quote at 88000 give a gap of 87000 >
			// 86400, so a bar stamped 1000 + 86400 = 87400 is added.
			if (period.equals("day") || period.equals("week")
					|| period.equals("month")) {
				if (refType > time) {
					// 需要加一根，并且删除第一个K线。
					KData kdata = new KData();
					// The new bar opens, closes and extends at the last price. It is stamped one
					// bar length after the previous bar rather than at the quote time, and takes
					// its volume from the settle field. Removing index 0 keeps the list length
					// constant.
					kdata.setClose(priceData.getPriceLast());
					kdata.setHigh(priceData.getPriceLast());
					kdata.setLow(priceData.getPriceLast());
					kdata.setOpen(priceData.getPriceLast());
					kdata.setTimeLong(String.valueOf(time
							+ Long.parseLong(kData.getTimeLong())));
					kdata.setDate(quoteParser.formatDateTime(kdata.getTimeLong()));
					kdata.setVolume(priceData.getPriceSettle());
					priceList.add(kdata);
					priceList.remove(0);
				} else {
					// Otherwise the quote is folded into the last bar: high is raised, low is
					// lowered, close becomes the last price, and the same bar object is moved back
					// to the end.
					if (quoteParser.toFloat(priceData.getPriceLast()) > quoteParser
							.toFloat(kData.getHigh())) {
						kData.setHigh(priceData.getPriceLast());
					} else {
						kData.setHigh(kData.getHigh());
					}
					if (quoteParser.toFloat(priceData.getPriceLast()) < quoteParser
							.toFloat(kData.getLow())) {
						kData.setLow(priceData.getPriceLast());
					} else {
						kData.setLow(kData.getLow());
					}
					kData.setClose(priceData.getPriceLast());

					// 刷新K线，删除最后一个
					priceList.remove(priceList.size() - 1);
					priceList.add(kData);
				}
			} else {
				// For intraday periods, a new bar is added when the gap is positive and under two
				// bar lengths; a zero, negative or larger gap is merged into the last bar.
				// Example: min5 with a gap of 400 gives 0 < 400 < 600, so a new bar is added,
				// while a gap of 700 is merged.
				if (refType > 0 && refType < time * 2) {
					// 需要加一根，并且删除第一个K线。
					KData kdata = new KData();
					kdata.setClose(priceData.getPriceLast());
					kdata.setHigh(priceData.getPriceLast());
					kdata.setLow(priceData.getPriceLast());
					kdata.setOpen(priceData.getPriceLast());
					kdata.setTimeLong(String.valueOf(time
							+ Long.parseLong(kData.getTimeLong())));
					kdata.setDate(quoteParser.formatDateTime(kdata.getTimeLong()));
					kdata.setVolume(priceData.getPriceSettle());
					priceList.add(kdata);
					priceList.remove(0);
				} else {
					if (quoteParser.toFloat(priceData.getPriceLast()) > quoteParser
							.toFloat(kData.getHigh())) {
						kData.setHigh(priceData.getPriceLast());
					} else {
						kData.setHigh(kData.getHigh());
					}
					if (quoteParser.toFloat(priceData.getPriceLast()) < quoteParser
							.toFloat(kData.getLow())) {
						kData.setLow(priceData.getPriceLast());
					} else {
						kData.setLow(kData.getLow());
					}
					kData.setClose(priceData.getPriceLast());

					// 删除列表中的最后一个
					priceList.remove(priceList.size() - 1);
					priceList.add(kData);
				}
			}
			
			// After either branch, the chart is marked initialized and given the last bar's low
			// and high.
			chartView.setInitFlag(true);
			kData = priceList.get(priceList.size() - 1);
			chartView.checkRange(quoteParser.toFloat(kData.getLow()),
					quoteParser.toFloat(kData.getHigh()));
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static chart only if it still sits in this instance's container, so a chart
		// created by a newer instance is kept.
		if (chartView != null && chartView.getParent() == chartContainer) {
			chartView = null;
		}
	}

	// ===============本地接收指标变化的广播==============
	public static class SetTypeReceiver extends BroadcastReceiver {
		/**
		 * An index action selects an entry of indexNames on the chart. A kline action forwards the
		 * PriceData extra to the shared handler as message 903.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			if (action.equals("com.fx678.finace.a1006.receiver.index")) {
				// 接收指数变化的报价

				int indexValue = intent.getIntExtra("indexValue", 0);
				// indexValue defaults to 0 when the extra is missing, which selects "MACD".
				if (indexValue < Line_k_Fragment.indexNames.length && Line_k_Fragment.chartView != null) {
					Line_k_Fragment.chartView.setIndex(Line_k_Fragment.indexNames[indexValue]);
				}
			}

			if (action.equals("com.fx678.finace.a1006.receiver.kline")) {
				// 发现新的数据。

				PriceData priceData = (PriceData) intent
						.getSerializableExtra("PriceData");
				Message message = Line_k_Fragment.handler.obtainMessage();
				message.what = 903;
				message.obj = priceData;
				Line_k_Fragment.handler.sendMessage(message);
			}
		}
	}

	// ===============本地接收指标变化的广播==============
	public static class SetTypeReceiver_land extends BroadcastReceiver {
		/**
		 * Handles the same two cases as SetTypeReceiver, for the action strings ending in ".land".
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals("com.fx678.finace.a1006.receiver.index.land")) {
				// 接收指数变化的报价

				int indexValue = intent.getIntExtra("indexValue", 0);
				if (indexValue < Line_k_Fragment.indexNames.length && Line_k_Fragment.chartView != null) {
					Line_k_Fragment.chartView.setIndex(Line_k_Fragment.indexNames[indexValue]);
				}
			}

			if (action.equals("com.fx678.finace.a1006.receiver.kline.land")) {
				// 发现新的数据。

				PriceData priceData = (PriceData) intent
						.getSerializableExtra("PriceData");
				Message message = Line_k_Fragment.handler.obtainMessage();
				message.what = 903;
				message.obj = priceData;
				Line_k_Fragment.handler.sendMessage(message);
			}
		}
	}

}
