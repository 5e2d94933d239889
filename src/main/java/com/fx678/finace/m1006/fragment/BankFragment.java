/*
 * Shows a bank list in a pull-to-refresh ListView. onViewCreated wires the refresh control and
 * adapter, then posts message 903 to the handler, as a pull gesture also does. loadBanks checks
 * connectivity, turns on the spinner and issues a signed listBank request whose result goes to
 * PanelRefreshCallback. Several fields have package visibility, so the handler and callback
 * classes built with this fragment can reach them. onPause drops queued messages.
 */
package com.fx678.finace.m1006.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.m1006.data.BankItem;
import com.fx678.finace.m1006.data.CountryDictionary;

import java.util.List;

public class BankFragment extends Fragment implements OnRefreshListener {
    View rootView;
    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    List<BankItem> banks;
    LayoutInflater inflater;
    CountryDictionary dictionary;
    private DetailListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so a recreated fragment view returns the same tree rather
        // than a rebuilt one.
        if (rootView == null) {
            rootView = View.inflate(getActivity(),
                    R.layout.fragment_m1006_bank_layout, null);
        }

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 加载控件

        inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        dictionary=new CountryDictionary();

        refreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(
                R.color.TianYiBlue));

        // 加载listview
        initListView(view);

        // The first load is queued through the handler rather than called directly, so it runs
        // after this setup method has returned.
        sendMessage(903);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * 加载listview
     */
    private void initListView(View view) {
        listView = (ListView) view
                .findViewById(com.fx678.finace.R.id.listview_detail);
        adapter = new DetailListAdapter(this);
        listView.setAdapter(adapter);

    }

    /**
     * 加载银行列表
     */
    @SuppressLint("NewApi")
    final synchronized void loadBanks() {
        // With no network the request is skipped and 899 is posted. The spinner is switched on
        // only once this check passes.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            sendMessage(899);
            return;
        }

        refreshLayout.setRefreshing(true);

        // The key is computed from the same timestamp that is sent beside it, so both come from
        // this one value.
        String currentTime = TimeKeyUtils.getServerTime(getActivity());
        String key = TimeKeyUtils.signKey(currentTime);

        ApiClient.getService().listBank(
                "YOUR_API_KEY",
                currentTime,
                key,
                new PanelRefreshCallback(this)
        );
    }

    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 向UI发送消息以更新 UI界面
     */
    final Handler handler = new FragmentMessageHandler(this);

    void sendMessage(final int msgId) {

        handler.sendEmptyMessage(msgId);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        sendMessage(903);
    }

    @Override
    public void onPause(){
        super.onPause();
        // A null token removes every pending message and callback, so a 903 queued before the
        // pause cannot start a load while paused.
        handler.removeCallbacksAndMessages(null);
    }
}
