/*
 * Market-order entry screen. It reads contract, direction and account details from its arguments,
 * then wires up a contract spinner, buy/sell radio buttons, a quantity stepper, and submit and
 * cancel buttons. While resumed, an OrderRefreshTask on a Timer reloads quotes every 4 seconds and
 * posts message 902 to the handler. buildRows formats the loaded quotes into rows, and
 * updatePriceView copies the matching contract's buy or sell price into price. Same-package
 * listeners write the package-private fields directly, and submitOrder hands them to a
 * MarketOrderTask.
 */
package com.fx678.finace.trading.order;

import android.app.ProgressDialog;
import android.os.AsyncTask;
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
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.QuoteParser;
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

public class OrderFragment extends Fragment {

    /**
     * Receives the 900 and 902 messages that the listeners, tasks and refresh timer post through
     * postMessage or sendEmptyMessage.
     */
    final Handler handler = new MarketOrderRefreshHandler(this);
    LoadingHelper loadingHelper;
    ProgressDialog progressDialog;
    ErrorMessages errorMessages;
    private QuoteParser quoteParser;
    private Timer timer;
    private TimerTask refreshTask;
    private ArrayList<String> rawLines;
    private List<PriceData> quotes;
    private List<Map<String, Object>> rows;

    /**
     * The order fields below are package-private so listeners and tasks in this package can read
     * and write them directly. They are kept as the strings submitOrder sends.
     */
    String action;
    String quantity;
    String contractCode;
    String price;
    String direction;
    String token;
    String username;
    String marketCode;
    /**
     * Spinner position taken from the arguments. onCreateView parses it with Integer.parseInt, so
     * it must be a decimal integer string.
     */
    private String positionIndex;
    String selectedItem;
    /**
     * ContractSelectListener indexes this array by spinner position, so it must line up with the
     * server names the adapter shows.
     */
    String[] contractCodes;

    private Spinner contractSpinner;
    private RadioGroup directionGroup;
    private TextView priceView;
    EditText quantityEdit;
    private Button incrementButton;
    private Button decrementButton;
    private Button submitButton;
    private Button cancelButton;

    // 供同包的监听器与任务调用私有方法
    static void postMessage(OrderFragment fragment, int what) {
        fragment.sendMessage(what);
    }

    static void loadQuotesFor(OrderFragment fragment, String selected) {
        fragment.loadQuotes(selected);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh task is made on each resume because a cancelled TimerTask cannot be scheduled
        // again. It runs at once and then every 4000 ms.
        this.refreshTask = new OrderRefreshTask(this);
        this.timer.schedule(this.refreshTask, 0L, 4000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the task is cancelled, so the Timer stays usable for the next onResume.
        this.refreshTask.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the Timer ends its thread. onCreateView makes a new Timer if the view is
        // created again.
        this.timer.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // action is fixed to MarketOpen. The other fields come from the arguments and are null for
        // any key that is missing.
        this.action = "MarketOpen";
        this.contractCode = arguments.getString("code");
        this.username = arguments.getString("username");
        this.token = arguments.getString("token");
        this.direction = arguments.getString("buysell");
        this.marketCode = arguments.getString("marketcode");
        this.positionIndex = arguments.getString("position");
        this.selectedItem = arguments.getString("selected");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        this.loadingHelper = new LoadingHelper();
        this.progressDialog = new ProgressDialog(this.getActivity());
        this.quoteParser = new QuoteParser();
        this.timer = new Timer();
        this.refreshTask = new OrderRefreshTask(this);
        this.errorMessages = new ErrorMessages();
        this.contractCodes = TradingPrefs.getServerCodes(this.getActivity(), this.selectedItem);
        String[] serverNames = TradingPrefs.getServerNames(this.getActivity(), this.selectedItem);
        ArrayAdapter adapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_list_item_1, serverNames);
        View view = inflater.inflate(R.layout.fragment_market_item, group, false);
        this.contractSpinner = (Spinner) view.findViewById(R.id.trade_order_contract);
        this.contractSpinner.setAdapter(adapter);
        this.contractSpinner.setSelection(Integer.parseInt(this.positionIndex));
        this.contractSpinner.setOnItemSelectedListener(new ContractSelectListener(this));
        this.directionGroup = (RadioGroup) view.findViewById(R.id.trade_order_buysell);
        // The initial button is checked before the change listener is attached, so setup posts no
        // 902. A direction other than "0" or "1" leaves neither button checked.
        if (this.direction.equals("0")) {
            this.directionGroup.check(R.id.trade_order_buy);
        } else if (this.direction.equals("1")) {
            this.directionGroup.check(R.id.trade_order_sell);
        }

        this.directionGroup.setOnCheckedChangeListener(new DirectionChangeListener(this));
        // Starts at one lot, and QuantityTextWatcher keeps quantity in step with later edits.
        this.quantity = "1";
        this.quantityEdit = (EditText) view.findViewById(R.id.trade_order_quantity);
        this.quantityEdit.addTextChangedListener(new QuantityTextWatcher(this));
        this.decrementButton = (Button) view.findViewById(R.id.trade_order_decquantity);
        this.decrementButton.setOnClickListener(new QuantityDecrementListener(this));
        this.incrementButton = (Button) view.findViewById(R.id.trade_order_incquantity);
        this.incrementButton.setOnClickListener(new QuantityIncrementListener(this));
        this.submitButton = (Button) view.findViewById(R.id.trade_order_submit);
        this.submitButton.setOnClickListener(new MarketOrderSubmitListener(this));
        this.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.priceView = (TextView) view.findViewById(R.id.trade_order_price);
        return view;
    }

    /**
     * The argument order matches the params[0..6] order MarketOrderTask passes to
     * placeMarketOrder. From Honeycomb on, the task runs on the thread pool rather than the serial
     * default executor.
     */
    final void submitOrder(String action, String code, String quantity, String price, String direction, String username, String token) {
        MarketOrderTask task = new MarketOrderTask(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
                    action, code, quantity, price, direction, username, token
            });
        } else {
            task.execute(new String[] {
                    action, code, quantity, price, direction, username, token
            });
        }

    }

    /**
     * Called by OrderRefreshTask on the timer's thread. It refills quotes in place, reusing the
     * list once it exists.
     */
    private void loadQuotes(String selected) {
        if (this.quotes != null) {
            this.quotes.clear();
        } else {
            this.quotes = new ArrayList();
        }

        // A null fetch result leaves quotes empty rather than keeping the previous prices.
        this.rawLines = (new TradeClient(this.getActivity(), this.marketCode)).fetchPrices();
        if (this.rawLines != null) {
            RecordParser parser = new RecordParser();
            for (String line : this.rawLines) {
                // Only lines with a "|" after the first character are parsed. For example, "|x"
                // (index 0) and a line with no "|" are both skipped.
                if (line.indexOf("|") > 0) {
                    this.quotes.add(parser.parseQuoteRecord(this.getActivity(), selected, line));
                }
            }
        }

    }

    private void sendMessage(int what) {
        this.handler.sendEmptyMessage(what);
    }

    /**
     * Rebuilds rows from quotes as display strings, then refreshes the shown price. It does
     * nothing while the fragment is detached or before quotes has been created.
     */
    public void buildRows() {
        if (this.getActivity() != null) {
            if (this.quotes != null) {
                this.rows = new ArrayList();

                for (int i = 0; i < this.quotes.size(); ++i) {
                    HashMap row = new HashMap();
                    PriceData quote = this.quotes.get(i);
                    String decimal = quote.getPriceTurnover();
                    DecimalFormat format = NumberFormats.twoDecimalFormat;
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

                    row.put("Name", quote.getPriceName());
                    row.put("Code", quote.getPriceCode());
                    row.put("QuoteTime", quote.getPriceQuoteTime());
                    row.put("Decimal", decimal);
                    // Buy comes from the money field and Sell from the total field. Each must
                    // parse as a double, or Double.parseDouble throws.
                    row.put("Buy", String.valueOf(format.format(Double.parseDouble(quote.getPriceMoney()))));
                    row.put("Sell", String.valueOf(format.format(Double.parseDouble(quote.getPriceTotal()))));
                    row.put("High", String.valueOf(format.format(Double.parseDouble(quote.getPriceHigh()))));
                    row.put("Low", String.valueOf(format.format(Double.parseDouble(quote.getPriceLow()))));
                    this.rows.add(row);
                }

                this.updatePriceView();
            }
        }
    }

    /**
     * Copies the Buy or Sell value of the row whose Code equals contractCode into both the price
     * label and price. With no matching row both stay as they were; if several rows match, the
     * last one wins.
     */
    private void updatePriceView() {
        if (this.rows != null) {
            for (Map row : this.rows) {
                if (this.contractCode.equals(row.get("Code"))) {
                    // Direction "0" takes the Buy column and "1" the Sell column. Any other value
                    // changes nothing.
                    if ("0".equals(this.direction)) {
                        String buy = (String) row.get("Buy");
                        this.priceView.setText(buy);
                        this.price = buy;
                    } else if ("1".equals(this.direction)) {
                        String sell = (String) row.get("Sell");
                        this.priceView.setText(sell);
                        this.price = sell;
                    }
                }
            }

        }
    }
}
