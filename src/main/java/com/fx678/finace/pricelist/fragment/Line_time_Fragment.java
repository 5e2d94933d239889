/*
 * Shows a live intraday price chart for one instrument, with five price labels on the vertical
 * scale and start, middle and end time labels. onCreateView reads the instrument from the fragment
 * arguments and builds the chart. It then starts a background load; requestTicks fetches the tick
 * list from a signed URL and seeds lastPrice from the newest tick. Live quotes arrive either
 * through a UdpManager, which runs between onResume and onPause, or through the broadcast
 * receivers, which post to the shared static handler, and updateLastPrice folds each quote into
 * the chart. Most data state is static, so whichever instance last ran onCreateView owns code,
 * exchange, lastClose, tickList and chartView.
 */
package com.fx678.finace.pricelist.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.TextView;

import com.cache.image.ImageCacheManager;
import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.callback.StringCallback;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a1006.callback.PositionListener;
import com.fx678.finace.a1006.chart.LineChartView;
import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.a1006.net.QuoteClient;
import com.fx678.finace.a1006.net.UdpQuoteChannel;
import com.fx678.finace.a1006.udp.UdpManager;
import com.fx678.finace.account.store.UserSession;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 分时图
 */
public class Line_time_Fragment extends Fragment implements PositionListener {

	/**
	 * Static so the static broadcast receivers and updateLastPrice can reach it without a fragment
	 * instance; every UdpManager and receiver posts to this one handler.
	 */
	static final Handler handler = new LineTimeHandler();
	/**
	 * Recreated on every onCreateView; the static updateLastPrice needs it, so a quote processed
	 * before the first onCreateView would find it null.
	 */
	private static QuoteParser quoteParser;

	/** Views */
	private LinearLayout chartContainer;
	private View rootView;
	/**
	 * Static so updateLastPrice can draw without an instance; null until setupChart runs.
	 */
	private static LineChartView chartView;
	private ProgressDialog progressDialog;
	private SharedPreferences preferences;

	/** Listener */
	private StringCallback listener;
	ActionCallback callback;
	/**
	 * A new one is built on each onResume; onPause calls stop on it without a null check, so it
	 * relies on onResume having run first.
	 */
	private UdpManager udpManager;

	/** 数据 */
	private static List<KData> tickList;

	/** Params */
	private String flag;
	static String code;
	private static String exchange;
	private String name;
	/**
	 * Kept as the raw argument string and parsed with Float.parseFloat on every use, so it must
	 * hold a number.
	 */
	private static String lastClose;
	private String last;
	private String decimal;
	Activity activity;

	/** 最新价 */
	static PriceData lastPrice;

	/** 刻度 */
	@ViewInject(R.id.chart_high)
	TextView highText;

	@ViewInject(R.id.chart_upper_mid)
	TextView upperMidText;

	@ViewInject(R.id.chart_center)
	TextView ViewHolder;

	@ViewInject(R.id.chart_lower_mid)
	TextView lowerMidText;

	@ViewInject(R.id.chart_low)
	TextView lowText;

	@ViewInject(R.id.chart_start)
	TextView startText;

	@ViewInject(R.id.chart_middle)
	TextView middleText;

	@ViewInject(R.id.chart_end)
	TextView endText;

	/** Format */
	DecimalFormat decimalFormat = NumberFormats.fourDecimalFormat;

	public Line_time_Fragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement both StringCallback and ActionCallback; if either
			// cast fails, a new ClassCastException naming the activity is thrown.
			listener = (StringCallback) activity;
			callback = (ActionCallback) activity;
			this.activity = activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnUDPListener" + ",LoadDataListener");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops both the quote feed and the chart's drawing thread; onResume starts them again.
		udpManager.stop();
		if (chartView != null) {
			chartView.stopThread();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (chartView != null) {
			chartView.startThread();
		}
		// Built with the current static code and quoteParser, so onCreateView must have run first;
		// the channel for flag is started before the manager.
		udpManager = new UdpManager(code, listener, quoteParser, handler);
		UdpQuoteChannel.start(flag);
		udpManager.start();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * The decimal argument "0" to "4" picks the label format; null or any other value keeps the
	 * four-decimal default.
	 */
	private synchronized void setupChart() {
		if (null != decimal) {
			if ("0".equals(decimal)) {
				decimalFormat = NumberFormats.noDecimalFormat;
			} else if ("1".equals(decimal)) {
				decimalFormat = NumberFormats.oneDecimalFormat;
			} else if ("2".equals(decimal)) {
				decimalFormat = NumberFormats.twoDecimalFormat;
			} else if ("3".equals(decimal)) {
				decimalFormat = NumberFormats.threeDecimalFormat;
			} else if ("4".equals(decimal)) {
				decimalFormat = NumberFormats.fourDecimalFormat;
			}
		}
		
		// Passing this as the PositionListener routes the chart's scale changes to
		// onPositionChanged, which fills the five price labels.
		chartView = new LineChartView(getActivity(), this);
		chartContainer.addView(chartView);
		
		chartView.setPoints(getArguments().getString("p_draw"));
		startText.setText(getArguments().getString("p_start"));
		middleText.setText(getArguments().getString("p_middle"));
		endText.setText(getArguments().getString("p_end"));

		progressDialog = new ProgressDialog(getActivity());

		// 时间图加载数据
		fetchData(exchange, code);
	}

	synchronized void requestTicks(String pEx, String pCode) {
		String timeKey = TimeKeyUtils.getServerTime(getActivity());
		// Placeholders are swapped one by one; PA_EX and PA_KEY use replaceFirst, so only their
		// first occurrence changes, and the others use replace.
		String url = ServerUrls.getBaseUrl(flag) + "time.php?excode=PA_EX&code=PA_CODE&time=PA_TIME&token=PA_TOKEN&key=PA_KEY";
		url = url.replaceFirst("PA_EX", pEx);
		url = url.replace("PA_CODE", pCode);
		url = url.replace("PA_TIME", timeKey);
		url = url.replace("PA_TOKEN", ServerUrls.getSignKey(flag));

		// The signature input joins exchange, the passed-through time key, the sign key and the
		// market key, in that order, and the signed result becomes PA_KEY.
		String s = pEx + TimeKeyUtils.passThrough(timeKey) + ServerUrls.getSignKey(flag) + ServerUrls.getMarketKey(flag);
		String key = SignUtil.sign(s);
		url = url.replaceFirst("PA_KEY", key);
		QuoteClient qc = new QuoteClient();
		// Overwrites the shared list; a null or empty result leaves lastPrice as it was.
		tickList = qc.fetchKLines(url);
		if (tickList != null) {
			if (tickList.size() >= 1) {
				lastPrice = new PriceData();
				// Only the newest tick seeds lastPrice; its close fills both the last and the
				// close price.
				KData k = tickList.get(tickList.size() - 1);
				lastPrice.setPriceExcode(pEx);
				lastPrice.setPriceCode(pCode);
				lastPrice.setPriceLast(k.getClose());
				lastPrice.setPriceAverage(k.getAverage());
				lastPrice.setPriceQuoteTime(k.getTimeLong());
				lastPrice.setPriceHigh(k.getHigh());
				lastPrice.setPriceLow(k.getLow());
				lastPrice.setPriceOpen(k.getOpen());
				lastPrice.setPriceAsk(k.getVolume());
				lastPrice.setPriceClose(k.getClose());
				if (chartView != null) {
					// Done only when the chart already exists, so a load that finishes before
					// setupChart skips it.
					chartView.setLastClose(Float.parseFloat(lastClose));
				}
			}
		}
	}

	/**
	 * Replaces lastPrice even when the quote is for another exchange, but the chart is updated
	 * only when the exchange code matches; the instrument code is not compared.
	 */
	static void updateLastPrice(PriceData data) {
		lastPrice = data;
		if (lastPrice != null && lastPrice.getPriceExcode().equals(exchange)) {

			// 昨收价
			if (0 != Float.parseFloat(lastClose)) {
				float updown = quoteParser.toFloat(lastPrice.getPriceLast())
						- Float.parseFloat(lastClose);
				float rate = (updown / Float.parseFloat(lastClose)) * 100.0f;
				lastPrice.setPriceUpDown(updown + "");
				lastPrice.setPriceUpDownRate(rate + "");
				lastPrice.setPriceLastClose(String.valueOf(lastClose));
			}

			if (tickList != null && chartView != null) {
				if (tickList.size() > 0) {
					// The chart gets the full list, then a last point built from this quote; if
					// the quote has no last price, the previous close is used as its close.
					chartView.setInitFlag(true);

					chartView.setDataList(tickList);
					KData k = new KData();
					k.setAverage(lastPrice.getPriceAverage());
					if (lastPrice.getPriceLast() == null) {
						k.setClose(lastPrice.getPriceLastClose());
					} else {
						k.setClose(lastPrice.getPriceLast());
					}
					k.setDate(quoteParser.formatDateTime(lastPrice.getPriceQuoteTime()));
					k.setTimeLong(lastPrice.getPriceQuoteTime());
					k.setHigh(lastPrice.getPriceHigh());
					k.setLow(lastPrice.getPriceLow());
					k.setOpen(lastPrice.getPriceOpen());
					k.setVolume(lastPrice.getPriceSettle());
					chartView.updateLast(k);
					// Gap fill: when the quote time is more than 300 past the newest tick, one
					// flat point is appended at newest+300 with every price set to the last price.
					// Example: newest 1000 and quote 1400 append a point at 1300. Each call adds
					// at most one point. Any parse failure silently skips the fill.
					try {
						// 如果停滞
						Long max = Long.parseLong(lastPrice.getPriceQuoteTime());
						Long min = Long.parseLong(tickList.get(tickList.size() - 1).getTimeLong());
						if (max > min + 300) {
							KData point = new KData();
							point.setClose(lastPrice.getPriceLast());
							point.setHigh(lastPrice.getPriceLast());
							point.setLow(lastPrice.getPriceLast());
							point.setOpen(lastPrice.getPriceLast());
							point.setTimeLong(String.valueOf(min + 300));
							point.setDate(quoteParser.formatDateTime(point.getTimeLong()));
							point.setVolume(lastPrice.getPriceSettle());
							tickList.add(point);
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
		ImageCacheManager.getInstance().register(getActivity());

		quoteParser = new QuoteParser();

		// The view and its injected labels are built once per instance; on later calls the cached
		// view is reused, and the arguments are not read again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.pricedetail_fragment_time, container, false);
			ViewUtils.inject(this, rootView);

			flag = getArguments().getString("flag");
			code = getArguments().getString("code");
			exchange = getArguments().getString("ex");
			name = getArguments().getString("name");
			decimal = getArguments().getString("decimal");
			last = getArguments().getString("last");
			lastClose = getArguments().getString("lastclose");

			preferences = getActivity().getSharedPreferences("optionaldata", Context.MODE_MULTI_PROCESS);

			chartContainer = (LinearLayout) rootView.findViewById(R.id.chart_containe_time);
			setupChart();

			// Only the five price labels are recoloured by night mode; the time labels keep the
			// layout's colour.
			if(UserSession.isNightMode(getActivity()))
			{
				highText.setTextColor(getResources().getColor(R.color.futures_bg_dark));
				upperMidText.setTextColor(getResources().getColor(R.color.futures_bg_dark));
				ViewHolder.setTextColor(getResources().getColor(R.color.futures_bg_dark));
				lowerMidText.setTextColor(getResources().getColor(R.color.futures_bg_dark));
				lowText.setTextColor(getResources().getColor(R.color.futures_bg_dark));
			}
			else 
			{
				highText.setTextColor(getResources().getColor(R.color.futures_bg));
				upperMidText.setTextColor(getResources().getColor(R.color.futures_bg));
				ViewHolder.setTextColor(getResources().getColor(R.color.futures_bg));
				lowerMidText.setTextColor(getResources().getColor(R.color.futures_bg));
				lowText.setTextColor(getResources().getColor(R.color.futures_bg));
			}

		}

		// A reused view may still hang on its old parent, and it must be detached before it can be
		// returned to a new container.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@SuppressLint("NewApi")
	private void fetchData(String pEx, String pCode) {
		LineTimeLoadTask tickLoadTask = new LineTimeLoadTask(Line_time_Fragment.this);
		// 多线程并发请求
		if (Build.VERSION.SDK_INT >= 11) {
			tickLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { pEx, pCode, null });
		} else {
			tickLoadTask.execute(new String[] { pEx, pCode, null });
		}
	}

	@Override
	public void onPositionChanged(final float pFloatMiddle, final float pFloatDeltaY) {
		// Labels are middle ± delta and middle ± delta/2. Example: middle 100 and delta 4 give
		// 104, 102, 100, 98 and 96.
		highText.setText(String.valueOf(decimalFormat.format((pFloatMiddle + pFloatDeltaY))));
		upperMidText.setText(String.valueOf(decimalFormat.format((pFloatDeltaY / 2.0f + pFloatMiddle))));
		ViewHolder.setText(String.valueOf(decimalFormat.format((pFloatMiddle))));
		lowerMidText.setText(String.valueOf(decimalFormat.format((pFloatMiddle - pFloatDeltaY / 2.0f))));
		lowText.setText(String.valueOf(decimalFormat.format((pFloatMiddle - pFloatDeltaY))));
	}

	final void sendMessage(int msgId) {
		handler.sendEmptyMessage(msgId);
	}

	@Override
	public void onDestroy() {
		
		ImageCacheManager.getInstance().unregister(getActivity());
		// The static chart is cleared only if it still sits in this instance's container, so a
		// chart built by another instance is left alone.
		if (chartView != null && chartView.getParent() == chartContainer) {
			chartView = null;
		}
		
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Reads the serialized PriceData extra, which is null if absent, and posts it as message 903
	 * on the shared handler; UpdateReceiver_land does exactly the same.
	 */
	public static class UpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			PriceData priceData = (PriceData) intent
					.getSerializableExtra("PriceData");
			Message message = Line_time_Fragment.handler.obtainMessage();
			message.what = 903;
			message.obj = priceData;
			Line_time_Fragment.handler.sendMessage(message);
		}
	}

	public static class UpdateReceiver_land extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			PriceData priceData = (PriceData) intent
					.getSerializableExtra("PriceData");
			Message message = Line_time_Fragment.handler.obtainMessage();
			message.what = 903;
			message.obj = priceData;
			Line_time_Fragment.handler.sendMessage(message);
		}
	}

}
