/*
 * Shows a list of time and price ticks for the instrument given by the "code" argument.
 * onCreateView reads the arguments and starts QuoteLoadTask, which seeds quotes with one
 * placeholder. While resumed, UdpManager is given handler, and QuoteListHandler calls
 * onQuoteUpdate for message 903; each quote for this code gets change figures against the last
 * close, goes to the head of quotes when its time differs from the head's, and rows is rebuilt for
 * QuoteAdapter.
 */
package com.fx678.finace.pricelist.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.common.callback.StringCallback;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.net.UdpQuoteChannel;
import com.fx678.finace.a1006.udp.UdpManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报价列表
 */
public class QuoteListFragment extends Fragment {
    private String flag;
    private String code;
    private String name;
    private String selected;
    private String exchange;
    private String lastClose;
    private String decimal;
    private ListView listView;

    /**
     * Newest first; the head is what the next update is compared with, and the placeholder's time
     * "0" lets the first real quote in unless its time is also "0".
     */
    List<PriceData> quotes;
    QuoteAdapter adapter;
    LayoutInflater inflater;
    /**
     * Display rows derived from quotes, rebuilt whole on each update; null until the first one.
     */
    List<Map<String, Object>> rows;
    private QuoteParser quoteParser;
    private PriceData lastQuote;
    /**
     * Zero means onQuoteUpdate computes no change figures.
     */
    private float lastClosePrice = 0;
    private View rootView;
    private UdpManager udpManager;
    StringCallback listener;


    public QuoteListFragment() {
        quoteParser = new QuoteParser();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            listener = (StringCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnUDPListener");
        }
    }

    public void onPause() {
        super.onPause();
        // Stops the manager made by the matching onResume.
        udpManager.stop();
    }

    public void onResume() {
        super.onResume();
        // A fresh manager is made on each resume with this handler; the channel is started for
        // flag before the manager.
        udpManager = new UdpManager(code, listener, quoteParser, handler);
        UdpQuoteChannel.start(flag);
        udpManager.start();
    }

    synchronized void resetQuotes(String code) {
        // Discards earlier quotes and starts over with one placeholder whose time "0" shows as a
        // blank time and whose change is "0".
        quotes = new ArrayList<PriceData>();
        PriceData one = new PriceData();
        one.setPriceLastClose(String.valueOf(lastClosePrice));
        one.setPriceQuoteTime("0");
        one.setPriceUpDown("0");
        quotes.add(one);
    }

    final Handler handler = new QuoteListHandler(this);

    public void onQuoteUpdate(PriceData pd) {
        this.lastQuote = pd;

        // Picks the format from decimal: "0" to "4" give that many places, and null or any other
        // value keeps four.
        DecimalFormat format = NumberFormats.fourDecimalFormat;
        if (decimal != null) {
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

        // Quotes carrying another instrument's code are ignored; a quote with no code passes
        // through.
        if (lastQuote != null && lastQuote.getPriceCode() != null) {
            if (!code.equals(lastQuote.getPriceCode())) {
                return;
            }
        }
        if (quotes == null) {
            return;
        }

        // Example: last 1250.5 with lastClosePrice 1240 gives up 10.5 and rate about 0.847
        // percent, stored back on the quote as text.
        if (lastClosePrice != 0) {
            float up = quoteParser.toFloat(lastQuote.getPriceLast()) - lastClosePrice;
            float rate = (up / lastClosePrice) * 100;
            lastQuote.setPriceUpDown("" + up);
            lastQuote.setPriceUpDownRate("" + rate);
            lastQuote.setPriceLastClose(String.valueOf(lastClosePrice));
        }

        if (quotes != null && lastQuote != null && quotes.size() > 0) {
            // Adds the quote only when its time differs from the head's, so repeated ticks at the
            // same time are not listed twice.
            if (!quotes.get(0).getPriceQuoteTime().equals(lastQuote.getPriceQuoteTime())) {
                quotes.add(0, lastQuote);
            }
        }

        rows = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < quotes.size(); i++) {
            Map<String, Object> row = new HashMap<String, Object>();
            PriceData quote = quotes.get(i);
            if (quote.getPriceLast() != null) {
                row.put("fprice", format.format(Double.parseDouble(quote.getPriceLast())));
            } else {
                row.put("fprice", "");
            }
            // Placeholder time "0" becomes a blank time cell, as a null price becomes a blank
            // price.
            if (!"0".equals(quote.getPriceQuoteTime())) {
                row.put("time", quoteParser.formatTime(quote.getPriceQuoteTime()));
            } else {
                row.put("time", "");
            }
            if (quote.getPriceSettle() != null) {
                row.put("fvolume", quote.getPriceSettle());
            } else {
                row.put("fvolume", "");
            }
            row.put("UpDown", quote.getPriceUpDown());
            rows.add(row);
        }
        // The adapter reads rows directly, so this must come after rows is reassigned.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // rootView is kept across view recreation; arguments are read and the load started only
        // the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.f_m_1010_list_table, container, false); // 现货板主界面
            flag = getArguments().getString("flag");
            code = getArguments().getString("code");
            exchange = getArguments().getString("ex");
            name = getArguments().getString("name");
            decimal = getArguments().getString("decimal");
            lastClose = getArguments().getString("lastclose");
            // "lastclose" must be a number string: null throws NullPointerException and other text
            // NumberFormatException.
            lastClosePrice = Float.parseFloat(lastClose);
            selected = getArguments().getString("selected");
            this.inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            listView = (ListView) rootView.findViewById(R.id.listView2);
            adapter = new QuoteAdapter(this);
            listView.setAdapter(adapter);
            loadData(code);
        }

        // A kept rootView may still sit in its previous container, which must release it before it
        // is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void loadData(String code) {
        QuoteLoadTask task = new QuoteLoadTask(this);
        // From Honeycomb on, the thread pool executor lets this task run alongside other
        // AsyncTasks instead of waiting in the default serial queue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, code, null, null);
        } else {
            task.execute(code, null, null);
        }
    }

    void sendMessage(int id) {
        // QuoteListHandler ignores ids other than 903, 915 and 916.
        handler.sendEmptyMessage(id);
    }
}
