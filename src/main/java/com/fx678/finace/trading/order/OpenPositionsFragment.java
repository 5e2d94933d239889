/*
 * Lists the orders fetched for the user in an expandable list and lets each one be cancelled.
 * While the fragment is resumed, a PositionsRefreshTask on refreshTimer's thread runs every four
 * seconds. It stores the fetched lines in rawLines and posts 902 to refreshHandler, which calls
 * refreshPositions to parse them into positionRows for PositionsAdapter. Helper classes read
 * package-private fields directly, such as tradeClient, loadingHelper, progressDialog,
 * errorMessages, username and token. All of these are set in onCreateView, so no refresh or cancel
 * may start before it.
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
import android.widget.ExpandableListView;

import com.fx678.finace.R;
import com.fx678.finace.trading.model.OrderItem;
import com.fx678.finace.trading.model.PriceFormats;
import com.fx678.finace.trading.remote.ErrorMessages;
import com.fx678.finace.trading.remote.LoadingHelper;
import com.fx678.finace.trading.remote.RecordParser;
import com.fx678.finace.trading.remote.TradeClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OpenPositionsFragment extends Fragment implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener
{
    TradeClient tradeClient;
    String marketCode;
    ArrayList<String> rawLines;
    /**
     * One string map per order, keyed by the names put in refreshPositions; it is null until the
     * first successful refresh, and PositionsAdapter then reports zero groups.
     */
    List<Map<String, String>> positionRows;
    ProgressDialog progressDialog;
    LoadingHelper loadingHelper;
    ErrorMessages errorMessages;
    String username;
    String token;

    private ArrayList<OrderItem> orders;
    private Timer refreshTimer;
    private TimerTask refreshTask;
    private PositionsAdapter adapter;
    private ExpandableListView positionList;

    @Override
    public void onResume()
    {
        super.onResume();
        refreshTask = new PositionsRefreshTask(this);
        // Runs immediately, then every 4000 ms; a new task is needed because a cancelled TimerTask
        // cannot be rescheduled.
        refreshTimer.schedule(refreshTask, 0, 1000*4);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        refreshTask.cancel();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        refreshTimer.cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        username = getArguments().getString("username");
        token = getArguments().getString("token");
        marketCode = getArguments().getString("marketcode");

        View viewGroup = inflater.inflate(R.layout.fragment_trade_ongoing_orders, container, false);
        positionList = (ExpandableListView) viewGroup.findViewById(R.id.elv_order_list);
        adapter = new PositionsAdapter(this, getActivity());
        positionList.setAdapter(adapter);
        positionList.setOnChildClickListener(this);
        positionList.setOnGroupClickListener(this);

        loadingHelper = new LoadingHelper();
        progressDialog = new ProgressDialog(getActivity());
        tradeClient = new TradeClient(getActivity(), marketCode);
        refreshTimer = new Timer();
        refreshTask = new PositionsRefreshTask(this);
        errorMessages = new ErrorMessages();

        return viewGroup;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        // Returning false leaves expand and collapse to the list's default handling.
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id)
    {
        return false;
    }

    /**
     * Built with the fragment, so refreshPositions runs on that thread's looper even though
     * rawLines is filled on the timer thread.
     */
    final Handler refreshHandler = new PositionsRefreshHandler(this);

    public void refreshPositions()
    {
        // When the last fetch returned null, positionRows and the list keep their previous
        // contents.
        if (rawLines != null)
        {
        	RecordParser parser = new RecordParser();
            orders = new ArrayList<OrderItem>();

            for (String priceCfgLine : rawLines)
            {
                // Only lines with "|" after the first character become orders.
                if (priceCfgLine.indexOf("|") > 0)
                {
                	OrderItem order = parser.parseTrade(priceCfgLine);
                	orders.add(order);
                }
            }

            // Rows are rebuilt from scratch each time, so an order missing from the latest fetch
            // drops out of the list.
            positionRows = new ArrayList<Map<String, String>>();
            for (int i = 0; i < orders.size(); i++)
            {
                Map<String, String> row = new HashMap<String, String>();
                OrderItem trade = orders.get(i);

                trade.getCode();
                trade.getBuySell();

                row.put("id", trade.getId());
                row.put("tradeid", trade.getTradeId());
                row.put("ticketid", trade.getTicketId());
                row.put("ordertype", trade.getOrderType());
                row.put("opentime", trade.getOpenTime());
                row.put("code", trade.getCode());
                row.put("buysell", trade.getBuySell());
                // Units are stored as fetched; the adapter and the cancel listener convert them
                // when they read them.
                row.put("units", trade.getUnits());
                // Each money field is parsed as a double and re-rendered with PRICE_2; null or
                // non-numeric text throws and stops the whole rebuild.
                row.put("limitprice", PriceFormats.PRICE_2.format(Double.parseDouble(trade.getLimitPrice())));
                row.put("sl", PriceFormats.PRICE_2.format(Double.parseDouble(trade.getSl())));
                row.put("tp", PriceFormats.PRICE_2.format(Double.parseDouble(trade.getTp())));
                row.put("frozenmargin", PriceFormats.PRICE_2.format(Double.parseDouble(trade.getFrozenMargin())));
                row.put("frozencommission", PriceFormats.PRICE_2.format(Double.parseDouble(trade.getFrozenCommission())));

                positionRows.add(row);
            }

            // notify
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    final void cancelOrder(String action, String code, String units, String price,
            String type, String ticketId, String username, String token)
    {
        CancelOrderTask task = new CancelOrderTask(this);
        // From API 11, execute runs AsyncTasks one at a time, so the thread pool lets a cancel run
        // alongside other tasks; executeOnExecutor does not exist below 11.
        if (Build.VERSION.SDK_INT >= 11) {
            // This order matches params[0] to params[7] in CancelOrderTask.cancelInBackground.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { action, code, units, price,
                    type, ticketId, username, token });
        } else {
            task.execute(new String[] { action, code, units, price,
                    type, ticketId, username, token });
        }
    }
}
