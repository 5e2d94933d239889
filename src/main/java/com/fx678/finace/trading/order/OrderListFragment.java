/*
 * Shows the user's open orders and refreshes them every four seconds while visible. onCreateView
 * reads the username, token and market code arguments and builds the list, adapter, client and
 * Timer, so it must run before onResume schedules anything. A RefreshOrdersTask fetches raw order
 * lines on the timer thread and posts message 902, which OrderListHandler turns into a loadOrders
 * call on the handler's thread. loadOrders parses the lines into string maps that the adapter and
 * close listeners read by position, and placeOrder hands close and cancel requests to an
 * AsyncTask.
 */
package com.fx678.finace.trading.order;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fx678.finace.R;
import com.fx678.finace.trading.model.PositionItem;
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

public class OrderListFragment extends Fragment implements
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    private ArrayList<PositionItem> orderRecords;
    /**
     * Replaced by a new list on each load; keys such as "ticketid", "sl" and "units" are read by
     * the adapter and the close listeners.
     */
    List<Map<String, String>> orders;
    private OrderListAdapter adapter;
    private Timer refreshTimer;
    private TimerTask refreshTask;
    String userName;
    String token;
    String marketCode;
    private ExpandableListView listView;
    ProgressDialog progressDialog;
    LoadingHelper loadingHelper;
    TradeClient tradeClient;
    /**
     * Written on the timer thread by RefreshOrdersTask and read by loadOrders after message 902
     * arrives.
     */
    ArrayList<String> rawOrders;
    ErrorMessages errorMessages;

    /**
     * Built with the no-argument Handler constructor, so it delivers messages on the Looper of the
     * thread that constructs the fragment.
     */
    final Handler handler = new OrderListHandler(this);

    @Override
    public void onResume() {
        super.onResume();

        refreshTask = new RefreshOrdersTask(this);
        // A new task is needed each time because a cancelled TimerTask cannot be scheduled again;
        // delay 0 fetches at once, then every 4 * 1000 = 4000 ms.
        refreshTimer.schedule(refreshTask, 0, 4 * DateUtils.SECOND_IN_MILLIS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the repeating fetch while paused; the timer thread stays alive until
        // onDestroyView.
        refreshTask.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled Timer accepts no new tasks, so onCreateView makes a fresh one when the view
        // is rebuilt.
        refreshTimer.cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.userName = getArguments().getString("username");
        this.token = getArguments().getString("token");
        this.marketCode = getArguments().getString("marketcode");
        View view = inflater.inflate(R.layout.account_order_list, container, false);

        listView = (ExpandableListView) view.findViewById(R.id.exp_list_view);
        adapter = new OrderListAdapter(this, getActivity());
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(this);
        listView.setOnGroupClickListener(this);

        loadingHelper = new LoadingHelper();
        progressDialog = new ProgressDialog(getActivity());
        tradeClient = new TradeClient(getActivity(), marketCode);
        refreshTimer = new Timer();
        // onResume replaces this task before anything is scheduled.
        refreshTask = new RefreshOrdersTask(this);
        errorMessages = new ErrorMessages();
        return view;
    }
    
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    public void loadOrders() {
        // Nothing to show before the first fetch returns.
        if (rawOrders == null) return;

        orderRecords = new ArrayList<PositionItem>();
        RecordParser recordParser = new RecordParser();
        for ( String rawOrder : rawOrders ) {
            // Only lines with a "|" after the first character are parsed; lines without one, or
            // starting with one, are skipped.
            if ( rawOrder.indexOf("|")> 0 ) orderRecords.add(recordParser.parseOrder(rawOrder));
        }
        
        orders = new ArrayList<Map<String, String>>();

        // load orders list
        for ( int i = 0; i < orderRecords.size(); ++i ) {
            Map<String, String> m = new HashMap<String, String>();
            PositionItem or = orderRecords.get(i);
            m.put("id", or.getId());
            m.put("tradeid", or.getTradeId());
            m.put("ticketid", or.getTicketId());
            m.put("ordertype", or.getOrderType());
            m.put("opentime", or.getOpenTime());
            m.put("code", or.getCode());
            m.put("buysell", or.getBuySell());
            m.put("units", or.getUnits());
            // Double.parseDouble throws if a parsed field is null or not numeric, which stops the
            // whole load.
            m.put("limitprice", PriceFormats.PRICE_FORMAT.format(Double.parseDouble(or.getLimitPrice())));
            m.put("sl", PriceFormats.PRICE_FORMAT.format(Double.parseDouble(or.getStopLoss())));
            m.put("tp", PriceFormats.PRICE_FORMAT.format(Double.parseDouble(or.getTakeProfit())));
            m.put("keepprice", PriceFormats.PRICE_FORMAT.format(Double.parseDouble(or.getKeepPrice())));
            m.put("lastprice", PriceFormats.PRICE_FORMAT.format(Double.parseDouble(or.getLastPrice())));
            m.put("floatpl", PriceFormats.PRICE_FORMAT.format(Double.parseDouble(or.getFloatPl())));
            m.put("earnrstcoef", or.getEarnRstCoef());
            m.put("usedmargin", PriceFormats.PRICE_FORMAT.format(Double.parseDouble(or.getUsedMargin())));
            orders.add(m);
        }
        // end of load orders list

        if ( adapter != null ) adapter.notifyDataSetChanged();
    }

    /** Invoke an AsyncTask to submit a request to the server */
    final void placeOrder(String action,
    		String code, String units, String keepPrice,
    		String buySell, String sl, String tp, String ticketId,
            String userName, String token) {
    	
        // Arguments are passed as varargs in this fixed order: action, code, units, keepPrice,
        // buySell, sl, tp, ticketId, userName, token.
        OrderListPlaceOrderTask task = new OrderListPlaceOrderTask(this);
        if (Build.VERSION.SDK_INT >= 11) { // 指定执行的Thread pool在API11之后才支持
            // THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    action, code, units, keepPrice, buySell, sl, tp, ticketId,
                    userName, token);
        } else {
            task.execute(action, code, units, keepPrice, buySell, sl, tp, ticketId,
                    userName, token);
        }
    }
}
