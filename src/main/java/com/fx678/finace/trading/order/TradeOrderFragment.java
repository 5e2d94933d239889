/*
 * Hosts a limit-order form: it reads product, side and session values from its arguments, wires
 * listeners that write back into its package-private fields, and keeps bid and ask in step with
 * periodic quotes. A Timer runs a refresh task every four seconds while the fragment is resumed.
 * Quote records go into quoteItems, and a handler message 902 turns them into rows and updates the
 * bid and ask views. Stop-loss and take-profit limits are derived from the price using per-product
 * values in shared preferences, and submitting starts an AsyncTask carrying every form value.
 */
package com.fx678.finace.trading.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.trading.model.PriceFormats;
import com.fx678.finace.a0000.store.OrderStore;
import com.fx678.finace.a1006.data.PriceData;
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

public class TradeOrderFragment extends Fragment{

	private OrderStore orderStore;
	
	ProgressDialog progressDialog;
	
	private TextView buyStatusPrimary;
	private TextView sellStatusPrimary;
	
	private TextView buyStatusSecondary;
	private TextView sellStatusSecondary;
	
	private Button closeButton;
	private Button submitButton;
	
	private RadioGroup buySellGroup;
	
	private Button handIncButton;
	private Button handDecButton;
	EditText handInput;
	
	private Button priceIncButton;
	private Button priceDecButton;
	EditText priceInput;
	
	private Button stopLossIncButton;
	private Button stopLossDecButton;
	private Button takeProfitIncButton;
	private Button takeProfitDecButton;
	
	/**
	 * The inputs hold user-entered prices; the two amount views show the limits from
	 * updateStopLoss and updateTakeProfit that SubmitClickListener compares against.
	 */
	EditText stopLossInput;
	TextView takeProfitInput;
	
	TextView stopLossAmountView;
	TextView takeProfitAmountView;
	
	/**
	 * quoteRows is rebuilt from quoteItems on each refresh; each map holds one product's display
	 * strings under Name, Code, QuoteTime, Decimal, Buy, Sell, High and Low.
	 */
	private List<Map<String, Object>> quoteRows;
	private List<PriceData> quoteItems;
	
	private Spinner productSpinner;
	/**
	 * selectedProduct chooses which code and name lists TradingPrefs returns for the spinner.
	 */
	String selectedProduct;
	/**
	 * Arrives as a string and is parsed to the spinner's first index in onCreateView.
	 */
	private String spinnerPosition;
	
	/**
	 * Bid and ask text, also parsed back as numbers by SubmitClickListener; "0.00" until the first
	 * matching quote.
	 */
	TextView bidPriceView;
	TextView askPriceView;
	
	// arguments
	String orderType;
	/**
	 * Form state shared with the listeners as strings: buySell is "0" for buy or "1" for sell, and
	 * "0.00" in stopLossPrice or takeProfitPrice means none is set.
	 */
	String productCode;
	String handCount;
	String price;
	String buySell;
	String stopLossPrice;
	String takeProfitPrice;
	String userName;
	String token;
	/**
	 * Per-product offset from shared preferences, reloaded whenever the product changes and used
	 * to widen bid and ask.
	 */
	String limitPoint;
	String marketCode;
	
	/**
	 * Indexed by spinner position.
	 */
	String[] productCodes;
	
	LoadingHelper loadingHelper;
	ErrorMessages errorMessages;
	
	/**
	 * refreshTimer lives from onCreateView to onDestroyView; refreshTask is replaced on every
	 * resume because a cancelled TimerTask cannot be scheduled again.
	 */
	private Timer refreshTimer;
	private TimerTask refreshTask;
	
	/**
	 * Created when the fragment is constructed, so it binds to that thread's looper;
	 * buildQuoteRows and updateBidAsk run there.
	 */
	final Handler handler = new RefreshHandler(this);
	private ArrayList<String> productLines;
	
	 @Override  
     public void onResume(){  
         //Fragment可见时 或派生类初始化  
         super.onResume(); 
         
         // refreshTimer already exists here because onCreateView runs before onResume; zero delay
         // runs the task at once, then every 4000 ms.
         refreshTask = new QuoteRefreshTask(this);
         refreshTimer.schedule(refreshTask, 0, 4000); // 启动定时器，4秒钟刷新一次
     }  
        
     @Override  
     public void onPause(){  
         //Fragment不可见时或派生类暂停  
    	 super.onPause();
    	 
    	 // Only the task is cancelled, so the same Timer can take the new task that the next
    	 // onResume schedules.
    	 refreshTask.cancel();
     }  
		
	@Override
	public void onCreate(Bundle savedInstanceState){		
		super.onCreate(savedInstanceState);
		
		// getArguments must be non-null and supply these keys; buysell is expected to be "0" or
		// "1", and position must parse as an int.
		Bundle arguments = getArguments(); 
		
		// init arguments
		orderType = "LimitOpen";
		productCode = arguments.getString("code");
		userName = arguments.getString("username");
		token = arguments.getString("token");
		buySell = arguments.getString("buysell");
		marketCode = arguments.getString("marketcode");
		// Prices start at "0.00", which SubmitClickListener reads as unset.
		stopLossPrice = "0.00";
		takeProfitPrice = "0.00";
		price = "0.00";
		
		spinnerPosition = arguments.getString("position");
		selectedProduct = arguments.getString("selected");
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Cancelling the Timer stops its thread; a later onCreateView creates a new one.
		refreshTimer.cancel();
	}
	
	/**
	 * Reads a product's offset from the ttrade_config preferences under "limitpoint" plus the
	 * code, defaulting to "0"; callers parse it as a double.
	 */
	String getLimitPoint(String limitPointCode) {
		
		return getActivity().getSharedPreferences("ttrade_config", Activity.MODE_MULTI_PROCESS).getString("limitpoint" + limitPointCode, "0");
	}
	
	/**
	 * Same lookup under "buyselldc" plus the code, default "0", used by both limit formulas.
	 */
	private String getBuySellDc(String buySellDcCode) {
		
		return getActivity().getSharedPreferences("ttrade_config", Activity.MODE_MULTI_PROCESS).getString("buyselldc" + buySellDcCode, "0");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			   Bundle savedInstanceState) {
		
		// Codes and names both come from TradingPrefs for selectedProduct, so spinner position i
		// maps to productCodes[i].
		productCodes = TradingPrefs.getServerCodes(getActivity(), selectedProduct);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, TradingPrefs.getServerNames(getActivity(), selectedProduct));
		
		loadingHelper = new LoadingHelper();
		progressDialog = new ProgressDialog(getActivity());
		
		errorMessages = new ErrorMessages();
		
		// limitpoint
		limitPoint = getLimitPoint(productCode);
		
		View view = inflater.inflate(R.layout.gold_order, container, false);

		// buy / sell status labels
		buyStatusPrimary = (TextView) view.findViewById(R.id.textBuyStatus);
		sellStatusPrimary = (TextView) view.findViewById(R.id.textSellStatus);
		buyStatusSecondary = (TextView) view.findViewById(R.id.textBuyStatus2);
		sellStatusSecondary = (TextView) view.findViewById(R.id.textSellStatus2);
		
		
		bidPriceView = (TextView) view.findViewById(R.id.textBidPrice);
		askPriceView = (TextView) view.findViewById(R.id.textAskPrice);
		// "0.00" marks bid and ask as not yet quoted; SubmitClickListener blocks orders while
		// either shows it.
		bidPriceView.setText("0.00");
		askPriceView.setText("0.00");
		
		// product spinner
		productSpinner = (Spinner) view.findViewById(R.id.spinnerProduct);
		productSpinner.setAdapter(adapter);
		productSpinner.setSelection(Integer.parseInt(spinnerPosition));
		productSpinner.setOnItemSelectedListener(new ProductSpinnerListener(this));
		
		buySellGroup = (RadioGroup) view.findViewById(R.id.radioBuySell);
 		// The first radio button and labels are set before BuySellCheckListener is attached, so
 		// this setup does not trigger its recalculation and refresh.
 		if (buySell.equals("0")) { // buy button selected
 			
 			buySellGroup.check(R.id.radioBuy);
 			showBuyLabels();
 		} else if (buySell.equals("1")) { // sell button selected
 			
 			buySellGroup.check(R.id.radioSell);
 			showSellLabels();
 		}
 		
 		buySellGroup.setOnCheckedChangeListener(new BuySellCheckListener(this));
		
		handCount = "1";
		handInput = (EditText) view.findViewById(R.id.editTextHand);
 		// Each watcher and button listener is given this fragment and updates its fields directly.
 		handInput.addTextChangedListener(new HandTextWatcher(this));
 		handDecButton = (Button) view.findViewById(R.id.buttonHandUp);
 		handDecButton.setOnClickListener(new HandDecListener(this));
 		handIncButton = (Button) view.findViewById(R.id.buttonHandDown);
 		handIncButton.setOnClickListener(new HandIncListener(this));
 		
 		priceDecButton = (Button) view.findViewById(R.id.buttonPriceUp);
 		priceDecButton.setOnClickListener(new PriceDownListener(this));
 		priceIncButton = (Button) view.findViewById(R.id.buttonPriceDown);
 		priceIncButton.setOnClickListener(new PriceUpListener(this));
 		
 		stopLossAmountView = (TextView) view.findViewById(R.id.textStopLossAmount);
 		takeProfitAmountView = (TextView) view.findViewById(R.id.textTakeProfitAmount);
 		
 		stopLossInput = (EditText) view.findViewById(R.id.editTextStopLoss);
 		stopLossInput.addTextChangedListener(new StopLossTextWatcher(this));
 		takeProfitInput = (EditText) view.findViewById(R.id.editTextTakeProfit);
 		takeProfitInput.addTextChangedListener(new TakeProfitTextWatcher(this));
 		
 		stopLossDecButton = (Button) view.findViewById(R.id.buttonStopLossUp);
 		stopLossDecButton.setOnClickListener(new StopLossDecListener(this));
 		stopLossIncButton = (Button) view.findViewById(R.id.buttonStopLossDown);
 		stopLossIncButton.setOnClickListener(new StopLossIncListener(this));
 		
 		takeProfitDecButton = (Button) view.findViewById(R.id.buttonTakeProfitUp);
 		takeProfitDecButton.setOnClickListener(new TakeProfitDecListener(this));
 		takeProfitIncButton = (Button) view.findViewById(R.id.buttonTakeProfitDown);
 		takeProfitIncButton.setOnClickListener(new TakeProfitIncListener(this));
 		
 		submitButton = (Button) view.findViewById(R.id.buttonSubmit);
 		submitButton.setOnClickListener(new SubmitClickListener(this));
 		
 		closeButton = (Button)view.findViewById(R.id.buttonClose);
 		closeButton.setOnClickListener(new CloseClickListener(this));
 		
 		// The price watcher calls updateStopLoss and updateTakeProfit, which need the amount views
 		// found above.
 		priceInput = (EditText) view.findViewById(R.id.editTextPrice);
 		// text watcher
 		priceInput.addTextChangedListener(new PriceTextWatcher(this));
 		
 		orderStore = new OrderStore();
 		
 		// The Timer is created here; onResume only schedules tasks on it.
 		refreshTimer = new Timer();
 		refreshTask = new QuoteRefreshTask(this);
 		
		return view;
    } 
	
	/**
	 * Shows the stop-loss limit for a price: buy gives price - buyselldc - limitpoint, sell gives
	 * price + buyselldc + limitpoint. Example: price 100, buyselldc 0.5, limitpoint 2 gives 97.5
	 * for buy and 102.5 for sell. Empty price shows "0.00", and a buySell other than "0" or "1"
	 * leaves the view unchanged.
	 */
	final void updateStopLoss(String price) {
		
		if ("".equals(price)) {
			
			stopLossAmountView.setText("0.00");
		} else {
			
			Double buySellDc = Double.parseDouble(getBuySellDc(productCode));
			Double currentLimit = Double.parseDouble(getLimitPoint(productCode));
			Double currentPrice = Double.parseDouble(price);
			
			if (buySell.equals("0")) {
				
				stopLossAmountView.setText(String.valueOf(PriceFormats.PRICE_2.format(currentPrice.doubleValue() - buySellDc.doubleValue() - currentLimit.doubleValue())));
				
			} else if (buySell.equals("1")) {
				
				stopLossAmountView.setText(String.valueOf(PriceFormats.PRICE_2.format(currentPrice.doubleValue() + buySellDc.doubleValue() + currentLimit.doubleValue())));
			}
		}
	}
	
	/**
	 * Shows the take-profit limit: buy gives price + limitpoint - buyselldc, sell gives price -
	 * limitpoint + buyselldc. With price 100, limitpoint 2 and buyselldc 0.5 that is 101.5 for buy
	 * and 98.5 for sell; empty price shows "0.00".
	 */
	final void updateTakeProfit(String price) {
		
		if ("".equals(price)) {
			
			takeProfitAmountView.setText("0.00");
		} else {
			
			Double buySellDc = Double.parseDouble(getBuySellDc(productCode));
			Double currentLimit = Double.parseDouble(getLimitPoint(productCode));
			Double currentPrice = Double.parseDouble(price);
			
			if (buySell.equals("0")) {
				
				takeProfitAmountView.setText(String.valueOf(PriceFormats.PRICE_2.format(currentPrice.doubleValue() + currentLimit.doubleValue() - buySellDc.doubleValue())));
				
			} else if (buySell.equals("1")) {
				
				takeProfitAmountView.setText(String.valueOf(PriceFormats.PRICE_2.format(currentPrice.doubleValue() - currentLimit.doubleValue() + buySellDc.doubleValue())));
			}
		}
	}
	
	/**
	 * Shows both buy labels and hides both sell labels; showSellLabels does the reverse.
	 */
	final void showBuyLabels() {
		
		buyStatusPrimary.setVisibility(View.VISIBLE);
		sellStatusPrimary.setVisibility(View.GONE);
		buyStatusSecondary.setVisibility(View.VISIBLE);
		sellStatusSecondary.setVisibility(View.GONE);
	}
	
	final void showSellLabels() {
		
		buyStatusPrimary.setVisibility(View.GONE);
		sellStatusPrimary.setVisibility(View.VISIBLE);
		buyStatusSecondary.setVisibility(View.GONE);
		sellStatusSecondary.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Starts a LimitOrderTask with nine strings in this order: orderType, productCode, handCount,
	 * price, buySell, stopLossPrice, takeProfitPrice, userName, token; the stop-loss and
	 * take-profit values come from the fields, not the parameters.
	 */
	final void submitOrder(String orderType, String productCode, String handCount, String price, String buySell, String userName, String token) {
		
		LimitOrderTask limitOrderTask = new LimitOrderTask(this);
		// From Honeycomb on, plain execute runs AsyncTasks one at a time, so the thread pool
		// executor keeps the order from waiting behind other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			
			limitOrderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orderType, productCode, 
					handCount, price, buySell, stopLossPrice, takeProfitPrice, userName, token);
			
		} else {
			
			limitOrderTask.execute(orderType, productCode, 
					handCount, price, buySell, stopLossPrice, takeProfitPrice, userName, token);
		}
	}
	
	/**
	 * Refills quoteItems from the price lines TradeClient returns for marketCode, parsing only
	 * lines where "|" appears after the first character, so "|x" and lines without a bar are
	 * skipped; a null result leaves the list empty.
	 */
	final void loadQuoteItems(String token) {
		

		if (quoteItems != null) {
			
			quoteItems.clear();
		} else {
			
			quoteItems = new ArrayList<PriceData>();
		}
		
		productLines = new TradeClient(getActivity(), marketCode).fetchPrices();
		if (productLines != null) {
			
			RecordParser recordParser = new RecordParser(); 
			for(String line : productLines) {
				
				if (line.indexOf("|") > 0) {
					
					quoteItems.add(recordParser.parseQuoteRecord(getActivity(), token, line));
				}
			}
		}
	}
	
	/**
	 * Posts an empty message to handler; with 902, RefreshHandler calls buildQuoteRows on the
	 * handler's looper.
	 */
	void sendRefresh(int message) {
		
		handler.sendEmptyMessage(message);
	}
	
	

	
	
	// For market price refresher
	
	public void buildQuoteRows(){
		
		// Returns early when detached from its activity or before any quotes were loaded.
		if(this.getActivity() == null || quoteItems == null) {
			
			return;
		}
		
		// A fresh list is built on each call, so products no longer quoted drop out.
		quoteRows = new ArrayList<Map<String,Object>>();
		Map<String,Object> map = null;
		for(int i=0;i<quoteItems.size();i++){
			map = new HashMap<String,Object>();
			PriceData item = quoteItems.get(i);
			// getPriceTurnover gives the decimal places: "0" to "4" pick the matching format,
			// while null or any other value keeps twoDecimals.
			String decimal = item.getPriceTurnover();
			DecimalFormat df = PriceFormats.twoDecimals;//小数位，默认2
			if(decimal!=null){
				if("0".equals(decimal))
					df = PriceFormats.noDecimals;
				else if("1".equals(decimal))
					df = PriceFormats.oneDecimal;
				else if("2".equals(decimal))
					df = PriceFormats.twoDecimals;
				else if("3".equals(decimal))
					df = PriceFormats.threeDecimals;
				else if("4".equals(decimal))
					df = PriceFormats.fourDecimals;
				
			}
			
			map.put("Name",item.getPriceName());
			map.put("Code",item.getPriceCode());//code
			map.put("QuoteTime", item.getPriceQuoteTime());//产品行情时间
			map.put("Decimal", decimal);//小数位数
			// Buy comes from getPriceMoney and Sell from getPriceTotal; each is parsed as a double
			// and reformatted, so a non-numeric value throws NumberFormatException.
			map.put("Buy", String.valueOf(df.format(Double.parseDouble(item.getPriceMoney()))));
			map.put("Sell", String.valueOf(df.format(Double.parseDouble(item.getPriceTotal()))));//卖价
			
			map.put("High", String.valueOf(df.format(Double.parseDouble(item.getPriceHigh()))));//高
			map.put("Low", String.valueOf(df.format(Double.parseDouble(item.getPriceLow()))));//低
			
			quoteRows.add(map);
			
		}
		
		updateBidAsk();
	}
	
	/**
	 * For each row whose Code equals productCode, shows Sell - limitPoint as bid and Buy +
	 * limitPoint as ask. Example: Sell 100.20, Buy 100.60, limitPoint 0.5 give bid 99.7 and ask
	 * 101.1 before PRICE_2 formatting. If several rows match, the last wins; if none does, the
	 * views keep their previous text.
	 */
	private void updateBidAsk(){
		
		if (quoteRows != null) {
			
			for (Map<String, Object> row : quoteRows) {
				
				if (productCode.equals(row.get("Code"))) {
					
					String sell = (String) row.get("Sell"); // Bid price
					String buy = (String) row.get("Buy"); // Ask price
					
					bidPriceView.setText(String.valueOf(PriceFormats.PRICE_2.format(Double.parseDouble(sell) - Double.parseDouble(limitPoint))));
					askPriceView.setText(String.valueOf(PriceFormats.PRICE_2.format(Double.parseDouble(buy) + Double.parseDouble(limitPoint))));
				}
			}
			
			
		}
	}
}
