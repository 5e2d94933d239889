/*
 * Shows a one-minute candlestick chart for a single product and keeps its newest bar current from
 * a UDP quote stream. onCreateView reads the arguments, builds a ChartView once and starts a
 * background load task. loadKline fetches the bar list over HTTP, turns the last bar into a
 * PriceData and passes it to applyQuote, the same entry point live quotes use. applyQuote redraws
 * the chart, replaces the newest point, forwards the last price to the host activity, and starts a
 * poll task once quote time moves more than 60 seconds past lastTimestamp. The host must implement
 * StringCallback and ActionCallback, and onResume creates the UdpManager that onPause stops.
 */
package com.fx678.finace.m2005.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.a1006.net.QuoteClient;
import com.fx678.finace.a1006.net.UdpQuoteChannel;
import com.fx678.finace.a1006.udp.UdpManager;
import com.fx678.finace.m2005.network.PositionApi;

import java.util.List;

public class KlineFragment extends Fragment {

    /**
     * Filled from the "code" argument, which M2005MainA sets to the product's excode such as XAU.
     * It is both the UDP subscription key and the code passed to the load and poll tasks.
     */
    String productCode;
    private String productName;
    private String decimalPattern;
    private SharedPreferences prefs;
    /**
     * Filled from the "selected" argument, the product's group code, and passed as excode to both
     * tasks. applyQuote ignores any quote whose excode differs from it.
     */
    private String selectedTab;
    private LinearLayout container;
    PositionApi positionApi;
    private ChartView chartView;
    private UdpManager udpManager;
    private QuoteParser quoteParser;
    /**
     * Bar list from the most recent loadKline, replaced whole on each load, including by null.
     * applyQuote only draws while it is non-empty.
     */
    private List<KData> items;
    private View rootView;

    KData lastItem;

    /**
     * Zero means no quote time has been seen yet. After the first quote it only moves forward when
     * a poll is started.
     */
    Long lastTimestamp = 0L; // 最后一笔K线时间
    /**
     * Passed to every UdpManager this fragment creates and used by postWhat, so messages are
     * handled on this handler's thread.
     */
    final Handler handler = new MessageHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both casts happen at attach time. A host that lacks either interface fails here
            // instead of on the first price callback.
            listener = (StringCallback) activity;
            progressCallback = (ActionCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnUDPListener,OnLastPriceListener,LoadDataListener");
        }
    }

    StringCallback listener;
    ActionCallback progressCallback;

    @Override
    public void onPause() {
        super.onPause();
        udpManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh manager is built on every resume because onPause stopped the previous one. It
        // subscribes to productCode only.
        udpManager = new UdpManager(productCode, null, quoteParser, handler);
        UdpQuoteChannel.start("");
        udpManager.start();
    }

    /**
     * Synchronized on the fragment together with applyQuote, so a live quote cannot read items
     * while a load is replacing it.
     */
    final synchronized void loadKline(final String excode, final String code) {

        String timestamp = TimeKeyUtils.getServerTime(getActivity()); // server
        // time
        String urlValue = ServerUrls.getBaseUrl("")
                + "kline.php?excode=PA_EX&code=PA_CODE&type=PA_TYPE&time=PA_TIME&token=PA_TOKEN&key=PA_KEY";
        // Each placeholder occurs once in the template, so replace and replaceFirst give the same
        // result here.
        urlValue = urlValue.replaceFirst("PA_EX", excode);
        urlValue = urlValue.replace("PA_CODE", code);
        urlValue = urlValue.replace("PA_TYPE", "min1");
        urlValue = urlValue.replace("PA_TIME", timestamp);
        urlValue = urlValue.replace("PA_TOKEN", ServerUrls.getSignKey(""));
        // The key signs the excode, the passThrough form of the server time and two server keys,
        // but not the code. The same timestamp string fills PA_TIME, so the key changes with every
        // request time.
        urlValue = urlValue.replaceFirst(
                "PA_KEY",
                SignUtil.sign(excode + TimeKeyUtils.passThrough(timestamp)
                        + ServerUrls.getSignKey("") + ServerUrls.getMarketKey("")));
        QuoteClient getter = new QuoteClient();
        items = getter.fetchKLines(urlValue);
        // A null or empty result still overwrites items, and applyQuote then stops drawing until a
        // later load returns bars. lastItem keeps its previous value in that case.
        if (items != null && items.size() >= 1) {
            // Builds a quote from the last bar so the first draw and the price label take the same
            // path as a live quote. Last and close both take the bar's close.
            PriceData quote = new PriceData();
            lastItem = items.get(items.size() - 1);
            quote.setPriceExcode(excode);
            quote.setPriceCode(code);
            quote.setPriceLast(lastItem.getClose());
            quote.setPriceAverage(lastItem.getAverage());
            quote.setPriceQuoteTime(lastItem.getTimeLong());
            quote.setPriceHigh(lastItem.getHigh());
            quote.setPriceLow(lastItem.getLow());
            quote.setPriceOpen(lastItem.getOpen());
            quote.setPriceAskVolume(lastItem.getVolume());
            quote.setPriceClose(lastItem.getClose());
            applyQuote(quote);
        }
    }

    /**
     * Example of the poll rule: the first quote at time 1000 sets lastTimestamp to 1000. A quote
     * at 1060 does nothing, because 1060 is not greater than 1000 + 60. A quote at 1061 starts a
     * poll and sets lastTimestamp to 1061.
     */
    synchronized void applyQuote(PriceData priceData) {
        if (priceData != null && priceData.getPriceExcode().equals(selectedTab)) {
            // The price is forwarded before the items check, so the host's price label updates
            // even before any bars have loaded.
            listener.accept(priceData.getPriceLast()); // 直播价格
            if (this.items != null && this.items.size() > 0) {
                // Every quote resets the chart with the full list before updateLatest overwrites
                // the newest point with this quote.
                chartView.setInitFlag(true);
                chartView.setData(this.items);
                KData datapoint = new KData();
                datapoint.setAverage(priceData.getPriceAverage()); // 均值
                // When the quote carries no last price, the previous close is used as the close.
                if (priceData.getPriceLast() == null) {
                    datapoint.setClose(priceData.getPriceLastClose()); // 最新价
                } else {
                    datapoint.setClose(priceData.getPriceLast()); // 最新价
                }
                datapoint.setDate(quoteParser.formatDateTime(priceData
                        .getPriceQuoteTime())); // 时间
                datapoint.setTimeLong(priceData.getPriceQuoteTime()); // 时间
                datapoint.setHigh(priceData.getPriceHigh()); // 最高
                datapoint.setLow(priceData.getPriceLow()); // 最低
                datapoint.setOpen(priceData.getPriceOpen()); // 开盘
                // 成交量
                datapoint.setVolume(priceData.getPriceSettle());
                chartView.updateLatest(datapoint);
                // If the quote time is missing or not numeric, the exception is swallowed. The
                // chart has already been updated, but no poll starts and lastTimestamp stays
                // unchanged.
                try {
                    Long timestamp = Long.parseLong(priceData
                            .getPriceQuoteTime());
                    if (lastTimestamp == 0) { // 更新K线数据
                        lastTimestamp = Long
                                .parseLong(priceData.getPriceQuoteTime());
                    } else if (timestamp > lastTimestamp + 60) {
                        // 主动拉一条k线
                        startPollTask(selectedTab, productCode);
                        lastTimestamp = timestamp;
                    }
                } catch (Exception e) {
                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These two are recreated on every call, while the view, the chart and the argument fields
        // are built only once.
        quoteParser = new QuoteParser();
        positionApi = new PositionApi(getActivity());
        // rootView survives view recreation, so the chart and its data are kept and the initial
        // load starts only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.m2005_fragment_kline, container,
                    false);
            productCode = getArguments().getString("code");
            productName = getArguments().getString("name");
            decimalPattern = getArguments().getString("decimal");
            selectedTab = getArguments().getString("selected");
            prefs = getActivity().getSharedPreferences("optionaldata",
                    Context.MODE_MULTI_PROCESS);

            this.container = (LinearLayout) rootView
                    .findViewById(R.id.chart_container);

            this.chartView = new ChartView(getActivity(),
                    decimalPattern);
            this.container.addView(chartView); // 画图
            chartView.setDivisions(productCode, "160");
            this.startLoadTask(selectedTab, productCode); // 开始加载任务
        }
        // 防止重复加载View

        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view may still be attached to the old container. Android throws if a view that
        // already has a parent is added again, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @SuppressLint("NewApi")
    private void startLoadTask(String excode, String code) {

        // From Honeycomb on, plain execute runs tasks one at a time on a serial executor. The
        // thread pool lets this load run alongside other tasks.
        SettingsProgressTask task = new SettingsProgressTask(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, excode,
                    code);
        } else {
            task.execute(excode, code);
        }
    }

    @SuppressLint("NewApi")
    private void startPollTask(String excode, String code) {
        SettingsTask task = new SettingsTask(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The poll task receives a third, null parameter, unlike the load task.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, excode, code, null);
        } else {
            task.execute(excode, code, null);
        }
    }

    /**
     * Posts an empty message with the given what value, so its handling runs on the thread that
     * owns handler.
     */
    void postWhat(int whats) {
        handler.sendEmptyMessage(whats);
    }
}
