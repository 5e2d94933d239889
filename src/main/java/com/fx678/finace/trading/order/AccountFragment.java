/*
 * Shows a trading account's figures and refreshes them every four seconds while resumed.
 * onCreateView reads the user name and market code, binds the text views and creates the Timer,
 * TradeClient and RecordParser. onResume schedules an AccountFetchTask that fetches the record on
 * the timer thread and signals the handler. refreshAccount parses a reply and fills the views.
 * onPause cancels the task and onDestroyView cancels the timer.
 */
package com.fx678.finace.trading.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.trading.model.UserDataItem;
import com.fx678.finace.trading.remote.LoadingHelper;
import com.fx678.finace.trading.remote.RecordParser;
import com.fx678.finace.trading.remote.TradeClient;

import java.util.Timer;
import java.util.TimerTask;

public class AccountFragment extends Fragment {

    final Handler handler = new AccountRefreshHandler(this);
    String username;
    private LoadingHelper loadingHelper;
    TradeClient tradeClient;
    private String marketCode;
    private Timer timer;
    private TimerTask refreshTask;
    private TextView nameView;
    private TextView equityView;
    private TextView floatPlView;
    private TextView availableMarginView;
    private TextView usedMarginView;
    private TextView frozenMarginView;
    private TextView frozenCommissionView;
    private TextView riskRateView;
    /**
     * Written by AccountFetchTask on the timer thread just before it sends message 902.
     */
    String accountRecord;
    private RecordParser recordParser;

    // 供同包的定时任务调用私有方法
    static void refreshAccountFor(AccountFragment fragment, String response) {
        fragment.refreshAccount(response);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A TimerTask cannot be scheduled again once cancelled, so each resume builds a new one.
        // It runs at once, then every 4000 ms.
        this.refreshTask = new AccountFetchTask(this);
        this.timer.schedule(this.refreshTask, 0L, 4000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only this task stops; the timer thread keeps running until onDestroyView.
        this.refreshTask.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled Timer accepts no more tasks, so onCreateView creates a new one when the view
        // comes back.
        this.timer.cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        this.loadingHelper = new LoadingHelper();
        this.username = this.getArguments().getString("username");
        this.marketCode = this.getArguments().getString("marketcode");
        View view = inflater.inflate(R.layout.mobile_account, group, false);
        this.nameView = (TextView) view.findViewById(R.id.product_text_title);
        this.equityView = (TextView) view.findViewById(R.id.currentequity);
        this.floatPlView = (TextView) view.findViewById(R.id.floatpl);
        this.availableMarginView = (TextView) view.findViewById(R.id.availablemargin);
        this.usedMarginView = (TextView) view.findViewById(R.id.usedmargin);
        this.frozenMarginView = (TextView) view.findViewById(R.id.product_text_open);
        this.frozenCommissionView = (TextView) view.findViewById(R.id.product_text_close);
        this.riskRateView = (TextView) view.findViewById(R.id.riskrate);
        this.timer = new Timer();
        // onResume replaces this task before anything is scheduled.
        this.refreshTask = new AccountFetchTask(this);
        this.tradeClient = new TradeClient(this.getActivity(), this.marketCode);
        this.recordParser = new RecordParser();
        return view;
    }

    private void showAccount(UserDataItem item) {
        this.nameView.setText(item.getName());
        this.equityView.setText(item.getCurrentEquity());
        this.floatPlView.setText(item.getFloatPl());
        this.availableMarginView.setText(item.getAvailableMargin());
        this.usedMarginView.setText(item.getUsedMargin());
        this.frozenMarginView.setText(item.getFrozenMargin());
        this.frozenCommissionView.setText(item.getFrozenCommission());
        this.riskRateView.setText(item.getRiskRate());
    }

    /**
     * This updates views, so it must run on the main thread. parseQuote must return an item,
     * because showAccount reads it without a check.
     */
    void refreshAccount(String response) {
        this.showAccount(this.recordParser.parseQuote(response));
    }
}
