/*
 * Shows the tick-by-tick trade list for one quote code. onCreateView reads the code, decimal count
 * and previous close from the arguments and seeds the tick list with one previous-close row. Both
 * broadcast receivers post each PriceData to the static handler as message 903. updatePrice
 * prepends new ticks, recomputes the change against the previous close and rebuilds dataList for
 * the adapter. The list, adapter, code and close sit in static fields, so all instances share them
 * and the last view created owns them.
 */
package com.fx678.finace.pricelist.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cache.image.ImageCacheManager;
import com.fx678.finace.R;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.account.store.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分时-成交明细
 */
public class Line_tick_Fragment extends Fragment {

	private static QuoteParser quoteParser = new QuoteParser();

	/** Views */
	private View rootView;

	/** Params */
	private String flag;
	private static String code;
	private String exchange;
	private String name;
	private static List<PriceData> priceList;
	static List<Map<String, Object>> dataList;
	private static ListView listView;
	static LineTickAdapter adapter;
	private static String decimal;
	private static PriceData lastPrice;
	LayoutInflater inflater;
	/**
	 * Zero means no previous close is known, and updatePrice then leaves the change fields
	 * untouched.
	 */
	private static float lastClose = 0.0f;
	private String lastCloseText;

	public static Handler handler = new LineTickHandler();

	public Line_tick_Fragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// The static fields are cleared only while they still point at this fragment's list, so a
		// newer instance's list and adapter are kept.
		if (rootView != null && listView == rootView.findViewById(R.id.listTicks)) {
			listView = null;
			adapter = null;
		}
		super.onDestroy();
	}

	/**
	 * Newest ticks sit at index 0. Nothing happens until a view has set code, and a quote carrying
	 * a different code is dropped.
	 */
	public static void updatePrice(PriceData priceData) {
		if (priceData != null && code != null) {
			lastPrice = priceData;
			// Defaults to four decimals; decimal "0" to "4" picks that many, and any other value
			// keeps four.
			DecimalFormat format = NumberFormats.fourDecimalFormat;
			if (null != decimal) {
				if ("0".equals(decimal)) {
					format = NumberFormats.noDecimalFormat;
				} else if ("1".equals(decimal)) {
					format = NumberFormats.oneDecimalFormat;
				} else if ("2".equals(decimal)) {
					format = NumberFormats.twoDecimalFormat;
				} else if ("3".equals(decimal)) {
					format = NumberFormats.threeDecimalFormat;
				} else if ("4".equals(decimal)) {
					format = NumberFormats.fourDecimalFormat;
				}
			}
			if (lastPrice != null && lastPrice.getPriceCode() != null) {
				if (!code.equals(lastPrice.getPriceCode())) {
					return;
				}
			}

			if (priceList != null) {
				// 昨收价
				if (0 != lastClose) {
					float updown = (quoteParser.toFloat(lastPrice.getPriceLast()) - lastClose);
					float rate = updown / lastClose * 100;
					lastPrice.setPriceUpDown(updown + "");
					lastPrice.setPriceUpDownRate(rate + "");
					lastPrice.setPriceLastClose(String.valueOf(lastClose));
				}
				// 添加到刷新列表
				if (priceList != null && lastPrice != null && priceList.size() > 0) {
					if (!priceList.get(0).getPriceQuoteTime().equals(lastPrice.getPriceQuoteTime())) {
						priceList.add(0, lastPrice);
					}
				}

				dataList = new ArrayList<Map<String, Object>>();
				// 刷新
				for (int i = 0; i < priceList.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					PriceData tick = priceList.get(i);
					if (null == tick.getPriceLast()) {
						map.put("fprice", "");
					} else {
						map.put("fprice", format.format(Double.parseDouble(tick.getPriceLast())));
					}
					if ("0".equals(tick.getPriceQuoteTime())) {
						map.put("time", "");
					} else {
						map.put("time", quoteParser.formatTime(tick.getPriceQuoteTime()));
					}
					if (null == tick.getPriceSettle()) {
						map.put("fvolume", "");
					} else {
						map.put("fvolume", tick.getPriceSettle());
					}
					map.put("UpDown", tick.getPriceUpDown());
					dataList.add(map);
				}
				// Skipped while no view holds the adapter; the rows are still rebuilt.
				if (adapter != null) {
					listView.requestLayout();
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		
		ImageCacheManager.getInstance().unregister(getActivity());
		
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
		ImageCacheManager.getInstance().register(getActivity());

		// The inflated view is kept when the view is recreated, so the arguments are read and the
		// list seeded only once per instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.pricedetail_fragment_tick2, container, false);
			flag = getArguments().getString("flag");
			code = getArguments().getString("code");
			exchange = getArguments().getString("ex");
			name = getArguments().getString("name");
			decimal = getArguments().getString("decimal");
			lastCloseText = getArguments().getString("lastclose");
			// lastclose must be a numeric string; Float.parseFloat throws on null or any other
			// text.
			lastClose = Float.parseFloat(lastCloseText);

			this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			listView = (ListView) rootView.findViewById(R.id.listTicks);
			listView.setOnTouchListener(new LineTickTouchListener(Line_tick_Fragment.this));
			adapter = new LineTickAdapter(Line_tick_Fragment.this);
			listView.setAdapter(adapter);
			priceList = new ArrayList<PriceData>();

			// The seed row holds the previous close with time "0" and updown "0". It shows an
			// empty time cell, and updatePrice compares new ticks against the head of this list.
			PriceData closePriceData = new PriceData();
			closePriceData.setPriceLastClose(String.valueOf(lastClose));
			closePriceData.setPriceQuoteTime("0");
			closePriceData.setPriceUpDown("0");
			priceList.add(closePriceData);

			if(UserSession.isNightMode(getActivity())){
				rootView.findViewById(R.id.lienar_layout_title).setBackgroundResource(R.drawable.title_dark_bg);
			} else {
				rootView.findViewById(R.id.lienar_layout_title).setBackgroundResource(R.drawable.title_title_bg);
			}

		}
		// dataList is emptied on every view creation and rebuilt by the next updatePrice.
		if (null != dataList) {
			dataList.clear();
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// A reused view may still be attached to its old parent, and a view that has a parent
		// cannot be added again, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Forwards the broadcast PriceData to the shared handler as message 903; ShowTickReceiver_land
	 * does exactly the same.
	 */
	public static class ShowTickReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			PriceData priceData = (PriceData) intent
					.getSerializableExtra("PriceData");
			Message message = Line_tick_Fragment.handler.obtainMessage();
			message.what = 903;
			message.obj = priceData;
			Line_tick_Fragment.handler.sendMessage(message);
		}
	}

	public static class ShowTickReceiver_land extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			PriceData priceData = (PriceData) intent
					.getSerializableExtra("PriceData");
			Message message = Line_tick_Fragment.handler.obtainMessage();
			message.what = 903;
			message.obj = priceData;
			Line_tick_Fragment.handler.sendMessage(message);
		}
	}

}
