/*
 * Shows the user's trade history for one market in a pull-to-refresh list. onCreate reads username
 * and market code from the intent, sets the picker date to today, attaches OrderListAdapter and
 * starts HistoryLoadTask. refreshList parses each raw response line in rawLines into a TradeItem,
 * then builds display rows keyed by field name and filtered by code and side. The date button
 * opens a picker with HistoryDateSetListener, and a pull to refresh reloads with the current date
 * string.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.m1006.data.CalendarEvent;
import com.fx678.finace.trading.model.PriceFormats;
import com.fx678.finace.trading.model.TradeItem;
import com.fx678.finace.trading.remote.RecordParser;
import com.fx678.finace.trading.remote.TradingPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 我的交易––历史
 *
 */
public class Tab_HistoryA extends BaseActivity implements
		OnRefreshListener{
	
	private ListView listView;
	List<CalendarEvent> records;
	String marketCode;
	String username;
	/**
	 * Starts empty; onRefresh passes it as the keyword, while the first load in onCreate passes
	 * null.
	 */
	String date = "";
	Button dateButton;
	LayoutInflater inflater;
    int year;
    int month;
    int day;
	List<Map<String, String>> rows;
	private ArrayList<TradeItem> orders;
	private ProgressDialog refreshDialog;
	private TradingPrefs recordLoader;
	private String[] marketNames;
	private String[] statusNames;
	private QuoteParser quoteParser = new QuoteParser();
	ArrayList<String> rawLines;
	/**
	 * "all" is the no-filter value for the code test in refreshList.
	 */
	private String filterCode = "all";
	/**
	 * "2" is the no-filter value for the buy/sell side test in refreshList.
	 */
	private String filterSide = "2";
	final Handler handler = new HistoryHandler(this);
	int grayColor = Color.argb(255, 116, 116, 116);
	SwipeRefreshLayout swipeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_history_a);
		listView = (ListView)findViewById(R.id.listView1);
		dateButton = (Button)findViewById(R.id.btn_order_date);
		inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		username = getIntent().getStringExtra("username");
		marketCode =  getIntent().getStringExtra("marketcode");
		recordLoader  = new TradingPrefs();
		marketNames = TradingPrefs.getServerCodes(this, marketCode);
		statusNames   = getResources().getStringArray(R.array.trade_order_status);
		// 日期选择框从今天开始
		Calendar today = Calendar.getInstance();
		year = today.get(Calendar.YEAR);
		month = today.get(Calendar.MONTH);
		day = today.get(Calendar.DAY_OF_MONTH);
		setupListView();
		// This only builds and configures the dialog; nothing here calls show on it.
		showRefreshDialog();
		loadData(null);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("date", date);
	}
    
	private void showDatePicker(){
    	DatePickerDialog DP = new DatePickerDialog(this, 
    			new HistoryDateSetListener(this),
    			year, month, day);
    	DP.show();
    }
    /**
     * month is zero-based as Calendar and DatePicker give it, so month<9 covers January to
     * September, which need a leading zero after the +1. For example, month 2 and day 5 give the
     * year followed by "-03-05", while month 9 gives "-10".
     */
    final String formatDate(int year, int month, int day) {
    	String date = "";
    	if (month<9){
    		date += year + "-" + "0" + (month+1);
    	} else {
    		date += year + "-" + (month+1);
    	}
    	if (day<10){
    		date += "-" + "0" + day;
    	} else {
    		date += "-" + day;
    	}
    	return date;
    }
    private void setupListView() {
    	swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
    	swipeLayout.setOnRefreshListener(this);
    	swipeLayout.setColorSchemeColors(getResources().getColor(
				R.color.primary2));
    	OrderListAdapter adapter = new OrderListAdapter(this);
		listView.setAdapter(adapter);
    }
	public void showRefreshDialog() {
		refreshDialog = new ProgressDialog(this);
		refreshDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		refreshDialog.setMessage("数据刷新中...");
		refreshDialog.setCancelable(true);
	}
	
	
	void loadData(String keyword) {
		HistoryLoadTask loadTask = new HistoryLoadTask(this);
		// From API 11 the default AsyncTask queue is serial, so the thread pool lets this load run
		// alongside other tasks. The keyword and two nulls fill the task's varargs.
		if (Build.VERSION.SDK_INT >= 11) {
			loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword, null, null);
		} else {
			loadTask.execute(keyword, null, null);
		}
	}
	void sendMessageWhat(int what) {
		handler.sendEmptyMessage(what);
	}
	/**
	 * Rebuilds orders and rows from scratch on each call, then notifies the adapter, so it must
	 * run on the main thread.
	 */
	public void refreshList() {
		if (rawLines != null) {
			orders = new ArrayList<TradeItem>();
			TradeItem tradeItem;
			RecordParser recordParser = new RecordParser();
			for (String raw : rawLines) {
				// Lines with no "|" are skipped, and so is a line whose first "|" is at index 0,
				// because the test is >0 and not >=0.
				if (raw.indexOf("|") > 0) {
					tradeItem = recordParser.parseServer(raw);
					orders.add(tradeItem);
				}
			}
			rows = new ArrayList<Map<String,String>>();
			Map<String, String> row;
			for (int i=0; i<orders.size(); i++) {
				row = new HashMap<String, String>();
				TradeItem tempItem = orders.get(i);
				String code = tempItem.getCode();
				String buysell = tempItem.getBuySell();
				row.put("id", tempItem.getId());
				row.put("tradeid", tempItem.getTradeId());
				row.put("ticketid", tempItem.getTicketId());
				row.put("ordertype", tempItem.getOrderType());
				row.put("closetime", tempItem.getCloseTime());
				row.put("code", code);
				row.put("buysell", buysell);
				// Double.parseDouble throws NumberFormatException on a non-numeric field and
				// NullPointerException on null, which would stop the whole rebuild.
				row.put("units", PriceFormats.PRICE_0.format(Double.parseDouble(tempItem.getUnits())));
				row.put("openprice", PriceFormats.PRICE_2.format(Double.parseDouble(tempItem.getOpenPrice())));
				row.put("closeprice", PriceFormats.PRICE_2.format(Double.parseDouble(tempItem.getClosePrice())));
				row.put("profitloss", tempItem.getProfitLoss());
				row.put("commission", tempItem.getCommision());
				row.put("keepprice", PriceFormats.PRICE_2.format(Double.parseDouble(tempItem.getKeepPrice())));
				// A row is kept only if filterCode is "all" or matches code ignoring case, and
				// filterSide is "2" or equals buysell exactly. With the defaults every row is
				// kept.
				if (("all".equalsIgnoreCase(filterCode)
						|| filterCode.equalsIgnoreCase(code))
						&& ("2".equals(filterSide) || filterSide
						.equals(buysell))) {
					rows.add(row);
				}
			}
		} else {
			// No raw lines means nothing was loaded; code 901 goes to HistoryHandler and the
			// adapter is still notified, so the list redraws from the existing rows.
			sendMessageWhat(901);
		}
		((OrderListAdapter)listView.getAdapter()).notifyDataSetChanged();
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_back:
			// Back is delegated to the parent activity, which hosts this one as a child.
			getParent().onBackPressed();
			break;
		case R.id.btn_order_date:
			showDatePicker();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onRefresh() {
		// A pull to refresh reloads with the date last stored in the date field.
		loadData(date);
	}
	@Override
	public void onBackPressed() {
		TMainA.selectFirstTab();
	}
}
