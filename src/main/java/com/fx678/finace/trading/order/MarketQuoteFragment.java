/*
 * Shows a list of quotes for one market and refreshes it every four seconds while the fragment is
 * resumed. A PriceRefreshTask runs on refreshTimer's own thread. Message 902 on refreshHandler
 * makes refreshQuotes turn the PriceData list in quotes into the string maps in quoteRows that
 * QuoteListAdapter displays. loadQuotes rebuilds quotes from TradeClient's raw lines for the type
 * in selectedType. The arguments "selected", "ex" and "marketcode" are read in onCreateView, and
 * the host activity must implement OrderSubmitListener.
 */
package com.fx678.finace.trading.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fx678.finace.R;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.trading.remote.RecordParser;
import com.fx678.finace.trading.remote.TradeClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class MarketQuoteFragment extends Fragment
{
    QuoteParser quoteParser = new QuoteParser();
    /**
     * One map per quote, keyed "Name", "Code", "QuoteTime", "Buy", "Sell", "High" and "Low"; each
     * refreshQuotes call replaces it with a new list.
     */
    List<Map<String, Object>> quoteRows;
    OrderSubmitListener listener;
   
    LayoutInflater layoutInflater;

    private String marketCode;

    private int[] key = {0XE1151515, 0XE10F0F0F};
    private Timer refreshTimer;
    private TimerTask refreshTask;
    private QuoteListAdapter adapter;
    private ListView quoteList;
	private ProgressBar progressBar;
	private ArrayList<String> rawLines;

    /**
     * Built with the fragment, so handleMessage runs on that thread's looper; timer threads post
     * 902 here so the rows are rebuilt where views may be touched.
     */
    final Handler refreshHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case 902:
                refreshQuotes();
                break;
            }
        }

    };
    List<PriceData> quotes;
    int exchangeType = 0;
    String selectedType;
	PriceData currentQuote;
    int upColor;

    @Override
    public void onPause()
    {
        super.onPause();
        // A cancelled TimerTask cannot be scheduled again, which is why onResume builds a fresh
        // PriceRefreshTask each time.
        refreshTask.cancel();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshTask = new PriceRefreshTask(this);
        // Runs at once, then every 4000 ms, on refreshTimer's thread.
        refreshTimer.schedule(refreshTask, 0, 1000*4);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After cancel the Timer accepts no more tasks; onCreateView makes a new one when the view
        // is rebuilt.
        refreshTimer.cancel();
    }

    private void initViews(View viewGroup)
    {
        progressBar = (ProgressBar) viewGroup.findViewById(R.id.progress_bar);
        quoteList = (ListView) viewGroup.findViewById(R.id.slv_trading_quote);
        adapter = new QuoteListAdapter(this);
        quoteList.setAdapter(adapter);
    }

    /**
     * Reuses the existing quotes list when there is one, so holders of that reference see the new
     * contents; if fetchPrices returns null, quotes stays empty.
     */
    void loadQuotes(String selectedType)
    {
        if (quotes != null)
        {
            quotes.clear();
        }
        else
        {
            quotes = new ArrayList<PriceData>();
        }

        TradeClient tradeClient = new TradeClient(getActivity(), marketCode);
        rawLines = tradeClient.fetchPrices();

        if (rawLines != null)
        {
        	RecordParser parser = new RecordParser();

            for (String priceCfgLine : rawLines)
            {
                // Only lines with "|" after the first character are parsed; a line that starts
                // with "|" or has none is skipped.
                if (priceCfgLine.indexOf("|") > 0)
                {
                	PriceData priceData = parser.parseQuoteRecord(getActivity(), selectedType, priceCfgLine);
                	quotes.add(priceData);
                }
            }
        }
    }

    public void refreshQuotes()
    {
        // Nothing is rebuilt while the fragment is not attached to an activity.
        if (getActivity() != null)
        {

            progressBar.setVisibility(View.GONE);

            quoteRows = new ArrayList<Map<String, Object>>();

            for (int i = 0; i < quotes.size(); i++)
            {
                Map<String, Object> row = new HashMap<String, Object>();
                PriceData qt = quotes.get(i);

                // the quote's code "0".."4" picks the number of decimals shown
                String numberFormat = qt.getPriceTurnover();
                // A null code, or any value other than "0" to "4", keeps this two-decimal default.
                DecimalFormat priceFormat = NumberFormats.twoDecimalFormat;
                if (numberFormat != null)
                {
                    if ("0".equals(numberFormat))
                    {
                    	priceFormat = NumberFormats.noDecimalFormat;
                    }
                    else if ("1".equals(numberFormat))
                    {
                    	priceFormat = NumberFormats.oneDecimalFormat;
                    }
                    else if ("2".equals(numberFormat))
                    {
                    	priceFormat = NumberFormats.twoDecimalFormat;
                    }
                    else if ("3".equals(numberFormat))
                    {
                    	priceFormat = NumberFormats.threeDecimalFormat;
                    }
                    else if ("4".equals(numberFormat))
                    {
                    	priceFormat = NumberFormats.fourDecimalFormat;
                    }
                }
                row.put("Name", qt.getPriceName());
                row.put("Code", qt.getPriceCode());

                String qtime = qt.getPriceQuoteTime();
                // Keeps the text from the first space on, space included, so "day 10:15:30" gives
                // " 10:15:30"; a time with no space makes indexOf return -1 and substring throw.
                row.put("QuoteTime", qtime.substring(qtime.indexOf(" "), qtime.length()));
                // Buy is formatted from getPriceMoney and Sell from getPriceTotal; every price is
                // parsed as a double first, so null or non-numeric text throws here.
                row.put("Buy", String.valueOf(priceFormat.format(Double.parseDouble(qt.getPriceMoney()))));
                row.put("Sell",String.valueOf(priceFormat.format(Double.parseDouble(qt.getPriceTotal()))));
                row.put("High", String.valueOf(priceFormat.format(Double.parseDouble(qt.getPriceHigh()))));
                row.put("Low", String.valueOf(priceFormat.format(Double.parseDouble(qt.getPriceLow()))));

                quoteRows.add(row);
            }

            // notify
            if (adapter != null)
            {
                // adapter is set in initViews, so this guards refreshes that arrive before the
                // view exists.
                adapter.notifyDataSetChanged();
            }
        }
    }


	@Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // Attach fails with a ClassCastException when the host activity does not implement
            // OrderSubmitListener.
            listener = (OrderSubmitListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                + " must implement OnItemSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // from argument
        selectedType = getArguments().getString("selected");
        exchangeType = getArguments().getInt("ex");
        marketCode = getArguments().getString("marketcode");
        
        upColor = Color.rgb(0x45, 0xa6, 0x0b);

        layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewGroup = inflater.inflate(R.layout.fragment_trade_index, container, false);

        // load view
        initViews(viewGroup);

        // timer
        refreshTimer = new Timer();
        // onResume replaces this task before scheduling, so only the later task ever runs.
        refreshTask = new PriceRefreshTask(this);

        return viewGroup;
    }
}
