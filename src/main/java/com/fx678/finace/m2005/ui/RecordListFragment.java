/*
 * Shows one personal center page as a list of binary position records with a load-more footer.
 * Records load through LoadListTask, first from id 0 and then from footer taps. While it is
 * resumed, the page with position_state 0 also streams quotes over UDP, rewriting each matching
 * record's price and sending message 111 to its handler. Errors can be shown in an alert that
 * cannot be cancelled.
 */
package com.fx678.finace.m2005.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.trading.model.PriceFormats;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.net.UdpQuoteChannel;
import com.fx678.finace.a1006.udp.UdpManager;
import com.fx678.finace.m2005.network.PositionApi;
import com.fx678.finace.m2005.position.BinaryPositionInfo;
import com.fx678.finace.m2005.position.PositionOrder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RecordListFragment extends Fragment {
    LayoutInflater inflater;
    ListView listView;
    List<BinaryPositionInfo> records;
    PositionApi positionApi;

    RecordAdapter listAdapter;

    private ProgressBar progressBar;
    TextView footerText;
    int position;

    /**
     * Indexed by a record's decimal count, so getDecimal must parse to a value from 0 through 4.
     */
    DecimalFormat[] formatters = {PriceFormats.PRICE_0, PriceFormats.PRICE_1, PriceFormats.PRICE_2,
            PriceFormats.PRICE_3, PriceFormats.PRICE_4};
    DecimalFormat formatter;


    String[] symbols = {"XAU", "XAG", "EURUSD", "AUDUSD", "USDJPY"};
    /**
     * This is the pipe-joined form of symbols, and it is passed to UdpManager in onResume.
     */
    String symbolList = "XAU|XAG|EURUSD|AUDUSD|USDJPY";

    ArrayList<PositionOrder> binaryList;
    UdpManager udpManager;


    Handler handler = new RefreshHandler(this);

    @Override
    public void onPause() {
        super.onPause();
        // Only page 0 creates a UdpManager in onResume, so only page 0 stops one here.
        if(position == 0) udpManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(position == 0) {
            // A new manager is created on every resume, which pairs with the stop in onPause.
            udpManager = new UdpManager(symbolList, null, quoteParser, handler);
            UdpQuoteChannel.start("");
            udpManager.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.m2005_record_list, container, false);

        records = new ArrayList<BinaryPositionInfo>();
        this.inflater = getActivity().getLayoutInflater();
        positionApi = new PositionApi(getActivity());
        // Requires the arguments bundle built by CenterPagerAdapter, with position_state and
        // binary set.
        position = this.getArguments().getInt("position_state");
        binaryList = this.getArguments().getParcelableArrayList("binary");
        listAdapter = new RecordAdapter(this, getActivity());
        listView = (ListView) rootView.findViewById(R.id.position_list);
        LayoutInflater inflate = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflate.inflate(R.layout.loadmore_view_f0034, null, false);
        footerText = (TextView) footerView.findViewById(R.id.loadmore_text);
        progressBar = (ProgressBar) footerView.findViewById(R.id.loadmore_bar);
        progressBar.setVisibility(View.GONE);
        // The footer is added before setAdapter because older list views require addFooterView to
        // come first.
        listView.addFooterView(footerView);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new RecordItemClickListener(this));


        // Id 0 requests the first page; RecordItemClickListener passes the last record's id for
        // later pages.
        loadRecords(0);
        return rootView;
    }

    void loadRecords(int id) {
        LoadListTask task = new LoadListTask(this);
        // From API 11 the task runs on the thread pool, so it does not wait behind other
        // AsyncTasks on the serial executor.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id);
        } else {
            task.execute(id);
        }
    }


    public void showError(String msg) {
        try {
            AlertDialog ad = new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setMessage(msg)
                    .setPositiveButton("确认", new NoOpClickListener(this))
                    .create();
            ad.show();
        } catch (Exception e) {

        }
    }


    /**
     * This is a field initializer, so it is set before onResume hands it to UdpManager.
     */
    private QuoteParser quoteParser = new QuoteParser();

    public void updateQuote(PriceData quote) {
        if (quote == null) return;
        if (records != null && records.size() > 0) {
            String code = quote.getPriceCode();
            // Every record with the quote's code gets the new price, so several records for one
            // symbol stay in step.
            for (int i=0; i<records.size(); i++) {
                if (records.get(i).getCode().equals(code)) {
                    // For example, a decimal of "2" picks formatters[2], which is
                    // PriceFormats.PRICE_2.
                    formatter = formatters[Integer.parseInt(records.get(i).getDecimal())];
                    float newlast = Float.parseFloat(quote.getPriceLast());
                    records.get(i).setPrice(formatter.format(newlast));
                }
            }
            // Sent once for each update while records is non-empty, even when no record matched.
            handler.sendEmptyMessage(111);
        }

    }

}
