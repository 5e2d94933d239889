/*
 * Screen for placing a limit order that closes an existing position. Its arguments give the
 * product, account credentials, units, ticket and the position's side, and that side is inverted
 * to get the closing direction. While the screen is resumed, a timer task refreshes quotes every
 * four seconds; the handler then rebuilds the rows on its thread, and updatePriceDisplay uses this
 * product's row to set the limit price and its lower and upper bounds. Writing the price field
 * fires PriceWatcher, which recomputes the stop-loss and take-profit bounds from the per-product
 * limit point kept in shared preferences. Listener classes in this package read and write the
 * package-private fields directly.
 */
package com.fx678.finace.trading.order;

import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.fx678.finace.R;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.trading.model.PriceFormats;
import com.fx678.finace.trading.remote.ErrorMessages;
import com.fx678.finace.trading.remote.LoadingHelper;
import com.fx678.finace.trading.remote.RecordParser;
import com.fx678.finace.trading.remote.TradeClient;
import com.fx678.finace.trading.remote.TradingPrefs;

/**
 * Fragment for limit close orders
 *
 */
public class LimitCloseFragment extends Fragment {

    private Button closeButton;
    ProgressDialog progressDialog;
    TradeClient tradeClient;


    LoadingHelper loadingHelper;
    String orderType;
    String productCode;
    private String productName;
    String userName;
    String authToken;
    private String positionText;
    private String marketCode;
    String units;
    private RadioGroup directionGroup;
    /**
     * Trade side as a string: "0" for buy and "1" for sell, matching the buy and sell radio
     * buttons; the bound calculations and the price choice branch on exactly these two values.
     */
    String direction;
    /**
     * Latest limit price text. It starts at "0.00" and is replaced by PriceWatcher whenever the
     * price field gets non-empty text.
     */
    String price;
    String selectedType;
    private QuoteParser quoteParser;

    private TextView priceText;
    private EditText priceInput;

    /**
     * refreshTask is replaced on every onResume because a cancelled TimerTask cannot be scheduled
     * again; the timer itself lives from onCreateView until onDestroyView.
     */
    private Timer timer;
    private TimerTask refreshTask;
    /**
     * Parsed quotes, refilled in place by loadQuotes and read by buildRows. loadQuotes clears the
     * list before fetching, so a reader between the two steps can see it empty or partly filled.
     */
    private List<PriceData> quotes;
    private ArrayList<String> rawQuotes;
    private TextView sellPriceLabel;
    private TextView buyPriceLabel;
    private TextView sellPriceLabelAlt;
    private TextView buyPriceLabelAlt;

    private Button submitButton;
    private EditText volumeInput;
    private Button decreaseVolumeButton;
    private Button increaseVolumeButton;
    private Button decreasePriceStepButton;
    private Button increasePriceStepButton;

    private Button decreaseStopLossButton;
    private Button increaseStopLossButton;
    private Button decreaseTakeProfitButton;
    private Button increaseTakeProfitButton;

    TextView lowerBoundText;
    TextView upperBoundText;
    TextView stopLossBoundText;
    TextView takeProfitBoundText;

    EditText stopLossInput;
    TextView takeProfitInput;

    /**
     * Current stop-loss and take-profit texts, kept in step with their inputs by the watchers and
     * step buttons; empty or "." input is stored as "0.00".
     */
    String stopLossPrice;
    String takeProfitPrice;
    /**
     * Limit point read once in onCreateView and used for the lower and upper limit-price bounds;
     * the stop-loss and take-profit bound methods re-read the preference on each call instead.
     */
    private String limitPoint;

    /**
     * One map per quote, built by buildRows, with the keys Name, Code, QuoteTime, Decimal, Buy,
     * Sell, High and Low.
     */
    private List<Map<String, Object>> rowData;
    ErrorMessages errorMessages;

    String ticketId;

    /**
     * Created when the fragment is constructed, so it is bound to the Looper of the constructing
     * thread; messages sent from timer threads through sendMessageWhat are handled on that thread.
     */
    final Handler uiHandler = new FragmentUpdateHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        // A new task is made each time, since onPause cancels the previous one; zero delay fetches
        // at once, then every 4000 ms.
        refreshTask = new LimitCloseQuoteRefreshTask(this);
        timer.schedule(refreshTask, 0, 4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop refresh price
        refreshTask.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer ends its thread; onCreateView creates a fresh Timer if the view is
        // built again.
        timer.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must return a bundle here, or every getString below throws.
        Bundle args = getArguments();
        orderType = "LimitClose";
        productCode = args.getString("code");
        userName = args.getString("username");
        authToken = args.getString("token");

        stopLossPrice = "0.00";
        takeProfitPrice = "0.00";
        price = "0.00";

        productName = args.getString("name");
        positionText = args.getString("position");
        selectedType = args.getString("selected");
        marketCode = args.getString("marketcode");

        orderType = "LimitClose";
        productCode = args.getString("code");
        userName = args.getString("username");
        authToken = args.getString("token");
        // The argument holds the side of the position being closed, and the order goes the
        // opposite way: "0" becomes "1", and any other value, null included, becomes "0".
        direction = args.getString("buysell");//买变成卖，卖变成买
        if ("0".equals(direction)) {
            direction = "1";
        } else {
            direction = "0";
        }

        productName = args.getString("name");
        // A fixed type code overrides the selected argument read above.
        selectedType = "hhdz";
        units = args.getString("units");
        ticketId = args.getString("ticketid");

    }

    /**
     * 获取限价点
     * @param productCode 品种code
     * @return 限价点
     */
    private String getLimitPoint(String productCode){
        // Per-product limit point stored under "limitpoint" plus the product code. It defaults to
        // "0", so the bounds equal the price when nothing is stored. It needs an attached
        // activity.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ttrade_config", Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString("limitpoint"+productCode,"0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        loadingHelper = new LoadingHelper();
        progressDialog = new ProgressDialog(getActivity());
        tradeClient = new TradeClient(getActivity(), marketCode);
        quoteParser = new QuoteParser();
        timer = new Timer();
        refreshTask = new LimitCloseQuoteRefreshTask(this);
        errorMessages = new ErrorMessages();
        limitPoint = getLimitPoint(productCode);

        View v = inflater.inflate(R.layout.fragment_limitclose, container, false);

        sellPriceLabel = (TextView) v.findViewById(R.id.sell_price_label);
        buyPriceLabel = (TextView) v.findViewById(R.id.buy_price_label);
        sellPriceLabelAlt = (TextView) v.findViewById(R.id.sell_price_label_alt);
        buyPriceLabelAlt = (TextView) v.findViewById(R.id.buy_price_label_alt);

        lowerBoundText = (TextView) v.findViewById(R.id.lower_bound);
        upperBoundText = (TextView) v.findViewById(R.id.upper_bound);

        lowerBoundText.setText("0.00");
        upperBoundText.setText("0.00");

        priceText = (TextView) v.findViewById(R.id.price);
        priceText.setText(TradingPrefs.getStoredRecord(getActivity(), marketCode, productCode));

        directionGroup = (RadioGroup) v.findViewById(R.id.direction);
        // The button is checked before the change listener is attached, so this first selection
        // does not trigger BuySellChangeListener or a row rebuild.
        if (direction.equals("0")) {
            directionGroup.check(R.id.buy);
            showBuyLabels();
        } else if (direction.equals("1")) {
            directionGroup.check(R.id.sell);
            showSellLabels();
        }
        directionGroup.setOnCheckedChangeListener(new BuySellChangeListener(this));

        volumeInput = (EditText) v.findViewById(R.id.volume);

        volumeInput = (EditText) v.findViewById(R.id.volume);

        // 手数去掉小数点后面内容
        units = PriceFormats.PRICE_0.format(Double.parseDouble(units));
        // units must be numeric text or parseDouble throws; the integer parse then gives a plain
        // whole number for the volume field.
        units = "" + Integer.parseInt(units);
        volumeInput.setText(units);
        // A null key listener blocks keyboard input, so the volume and, further down, the limit
        // price change only when code sets their text.
        volumeInput.setKeyListener(null);
        volumeInput.addTextChangedListener(new VolumeWatcher(this));

        decreaseVolumeButton = (Button) v.findViewById(R.id.volume_prev_step);
        increaseVolumeButton = (Button) v.findViewById(R.id.volume_next_step);
        decreasePriceStepButton = (Button) v.findViewById(R.id.price_prev_step);
        increasePriceStepButton = (Button) v.findViewById(R.id.price_next_step);

        stopLossBoundText = (TextView) v.findViewById(R.id.stop_loss_bound);
        takeProfitBoundText = (TextView) v.findViewById(R.id.take_profit_bound);

        stopLossInput = (EditText) v.findViewById(R.id.stop_loss);
        stopLossInput.addTextChangedListener(new StopLossWatcher(this));

        takeProfitInput = (EditText) v.findViewById(R.id.take_profit);
        takeProfitInput.addTextChangedListener(new TakeProfitWatcher(this));

        decreaseStopLossButton = (Button) v.findViewById(R.id.stop_loss_prev_step);
        decreaseStopLossButton.setOnClickListener(new StopLossDecrementListener(this));
        increaseStopLossButton = (Button) v.findViewById(R.id.stop_loss_next_step);
        increaseStopLossButton.setOnClickListener(new StopLossIncrementListener(this));
        decreaseTakeProfitButton = (Button) v.findViewById(R.id.take_profit_prev_step);
        decreaseTakeProfitButton.setOnClickListener(new TakeProfitDecrementListener(this));
        increaseTakeProfitButton = (Button) v.findViewById(R.id.take_profit_next_step);
        increaseTakeProfitButton.setOnClickListener(new TakeProfitIncrementListener(this));

        submitButton = (Button) v.findViewById(R.id.submit);
        submitButton.setOnClickListener(new LimitCloseSubmitListener(this));
        closeButton = (Button)v.findViewById(R.id.close);
        closeButton.setOnClickListener(new LimitCloseCancelListener(this));

        priceInput = (EditText) v.findViewById(R.id.limit_price);
        priceInput.setKeyListener(null);
        priceInput.addTextChangedListener(new PriceWatcher(this));

        return v;
    }
    /**
     * Stop-loss bound for the closing order: the latest price plus the limit point when buying
     * ("0"), minus it when selling ("1"). For example, price 100.5 with limit point 2 gives 102.5
     * for buy and 98.5 for sell before PRICE_2 formatting. An empty price shows "0.00",
     * non-numeric text makes parseDouble throw, and any other direction leaves the text unchanged.
     */
    final void updateStopLossBound(String price) {
        if ("".equals(price)) {
            stopLossBoundText.setText("0.00");
        } else {
            Double limitPoint  = Double.parseDouble(getLimitPoint(productCode));
            Double latestPrice = Double.parseDouble(price);
            if (direction.equals("0")) {
                stopLossBoundText.setText(String.valueOf(PriceFormats.PRICE_2.format((latestPrice + limitPoint))));
                //最新价格 + 限价点
            } else if (direction.equals("1")) {
                stopLossBoundText.setText(String.valueOf(PriceFormats.PRICE_2.format((latestPrice - limitPoint))));
                //最新价格 - 限价点
            }
        }
    }

    /**
     * Mirror of updateStopLossBound: minus the limit point for buy and plus it for sell, so with
     * price 100.5 and limit point 2 a buy shows 98.5 and a sell shows 102.5 before formatting.
     */
    final void updateTakeProfitBound(String price) {
        if ("".equals(price)) {
            takeProfitBoundText.setText("0.00");
        } else {
            Double limitPoint  = Double.parseDouble(getLimitPoint(productCode));
            Double latestPrice = Double.parseDouble(price);
            if (direction.equals("0")) {
                takeProfitBoundText.setText(String.valueOf(PriceFormats.PRICE_2.format((latestPrice - limitPoint))));
                //最新价格 - 限价点
            } else if (direction.equals("1")) {
                takeProfitBoundText.setText(String.valueOf(PriceFormats.PRICE_2.format((latestPrice + limitPoint))));
                //最新价格 + 限价点
            }
        }
    }

    /**
     * Shows the sell-side price labels and hides the buy-side ones; showBuyLabels does the
     * reverse, so exactly one pair is visible after either call.
     */
    final void showSellLabels() {
        sellPriceLabel.setVisibility(View.VISIBLE);
        buyPriceLabel.setVisibility(View.GONE);
        sellPriceLabelAlt.setVisibility(View.VISIBLE);
        buyPriceLabelAlt.setVisibility(View.GONE);
    }

    final void showBuyLabels() {
        sellPriceLabel.setVisibility(View.GONE);
        buyPriceLabel.setVisibility(View.VISIBLE);
        sellPriceLabelAlt.setVisibility(View.GONE);
        buyPriceLabelAlt.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the placement on a LimitClosePlaceOrderTask, passing the ten strings as params in this
     * order. From Honeycomb on it uses the thread pool, so it does not wait behind other
     * AsyncTasks on the serial default executor.
     */
    final void placeOrder(String orderType, String productCode, String units,
                          String price, String direction, String stopLossPrice,
                          String takeProfitPrice, String ticketId, String username, String token) {
        LimitClosePlaceOrderTask task = new LimitClosePlaceOrderTask(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    orderType, productCode, units,
                    price, direction, stopLossPrice,
                    takeProfitPrice, ticketId, username, token);
        } else {
            task.execute(orderType, productCode, units,
                    price, direction, stopLossPrice,
                    takeProfitPrice, ticketId, username, token);
        }
    }

    /**
     * Refills quotes in place from the trade client's raw price strings; if fetchPrices returns
     * null, the list stays empty. Only strings with a "|" after the first character are parsed, so
     * text with no separator, or one that starts with it, is skipped.
     */
    final void loadQuotes(String selectedType) {
        if (quotes != null) {
            quotes.clear();
        } else {
            quotes = new ArrayList<PriceData>();
        }

        TradeClient tradeClient = new TradeClient(getActivity(), marketCode);
        rawQuotes = tradeClient.fetchPrices();
        if (rawQuotes != null) {
            RecordParser recordParser = new RecordParser();
            for (String q : rawQuotes) {
                if (q.indexOf("|") > 0) {
                    PriceData pd = recordParser.parseQuoteRecord(getActivity(), selectedType, q);
                    quotes.add(pd);
                }
            }
        }
    }

    /**
     * Posts an empty message with the given code to uiHandler, so threads other than the UI thread
     * can request UI work; 902 makes the handler call buildRows.
     */
    void sendMessageWhat(int w){
        uiHandler.sendEmptyMessage(w);
    }

    public void buildRows(){
        if(getActivity() != null && quotes != null){
            rowData = new ArrayList<Map<String, Object>>();
            Map<String, Object> rowMap;
            DecimalFormat formatter;
            int size = quotes.size();
            PriceData priceData;
            String decimalCodeString = null;
            for(int i = 0; i < size; i++){
                rowMap = new HashMap<String, Object>();
                priceData = quotes.get(i);
                decimalCodeString = priceData.getPriceTurnover();
                formatter = NumberFormats.twoDecimalFormat;
                if (decimalCodeString != null){
                    if ("0".equals(decimalCodeString)) {
                        formatter = NumberFormats.noDecimalFormat;
                    } else if ("1".equals(decimalCodeString)) {
                        formatter = NumberFormats.oneDecimalFormat;
                    } else if ("2".equals(decimalCodeString)) {
                        formatter = NumberFormats.twoDecimalFormat;
                    } else if ("3".equals(decimalCodeString)) {
                        formatter = NumberFormats.threeDecimalFormat;
                    } else if ("4".equals(decimalCodeString)) {
                        formatter = NumberFormats.fourDecimalFormat;
                    }
                }
                rowMap.put("Name", priceData.getPriceName());
                rowMap.put("Code", priceData.getPriceCode());
                rowMap.put("QuoteTime", priceData.getPriceQuoteTime());
                rowMap.put("Decimal", decimalCodeString);
                // Buy comes from the money field and Sell from the total field. Each of these four
                // values must parse as a double, or the whole rebuild throws.
                rowMap.put("Buy", String.valueOf(formatter.format(Double.parseDouble(priceData.getPriceMoney()))));
                rowMap.put("Sell", String.valueOf(formatter.format(Double.parseDouble(priceData.getPriceTotal()))));
                rowMap.put("High", String.valueOf(formatter.format(Double.parseDouble(priceData.getPriceHigh()))));
                rowMap.put("Low", String.valueOf(formatter.format(Double.parseDouble(priceData.getPriceLow()))));
                rowData.add(rowMap);
            }
            updatePriceDisplay();
        }
    }

    /**
     * Only the row whose Code equals productCode is used. The lower bound is its Sell minus the
     * limit point and the upper bound is its Buy plus it: Sell 1200, Buy 1201 and limit point 5
     * give 1195 and 1206 before PRICE_2 formatting.
     */
    private void updatePriceDisplay() {
        if (rowData != null) {
            new TradingPrefs();
            String sell;
            String buy;
            //根据价格刷新限价上下限
            for (Map row : rowData) {
                if (productCode.equals(row.get("Code").toString())) {
                    sell = (String) row.get("Sell");//买点
                    buy = (String) row.get("Buy");//卖点
                    lowerBoundText.setText(String.valueOf(PriceFormats.PRICE_2.format(Double.parseDouble(sell) - Double.parseDouble(limitPoint))));
                    upperBoundText.setText(String.valueOf(PriceFormats.PRICE_2.format(Double.parseDouble(buy) + Double.parseDouble(limitPoint))));
                    // Setting priceInput fires PriceWatcher, which stores the price and recomputes
                    // the stop-loss and take-profit bounds.
                    if("0".equals(direction)){
                        priceInput.setText(buy);//依据交易方向显示价格，买家显示卖点，卖家显示买点
                    }else if("1".equals(direction)){
                        priceInput.setText(sell);
                    }
                }
            }
        }
    }
}
