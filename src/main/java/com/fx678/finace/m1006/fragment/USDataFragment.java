/*
 * Shows a swipe-to-refresh list of economic releases for the US data tab. The root view is
 * inflated once and kept in rootView, so later calls to onCreateView return the same hierarchy.
 * onViewCreated wires the refresh layout and a fresh list adapter, then posts code 903 to the
 * handler, as pull-to-refresh also does. loadUsaData checks connectivity, starts the spinner and
 * requests the list with a time-based signature, passing the reply to a callback that holds this
 * fragment; with no network it posts 899 instead. Queued handler messages are dropped in onPause.
 */
package com.fx678.finace.m1006.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.m1006.data.CountryDictionary;
import com.fx678.finace.m1006.data.EconomicRelease;

import java.util.List;

/**
 * 美国数据
 */
public class USDataFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private ListView listView;
    LayoutInflater inflater;
    private CountryDictionary countryDictionary;
    private ItemListAdapter listAdapter;
    SwipeRefreshLayout refreshLayout;
    List<EconomicRelease> items;
    /**
     * Every code this fragment sends goes through this handler, which holds a reference back to
     * the fragment; onPause empties its queue so nothing queued is delivered while paused.
     */
    final Handler handler = new BankMessageHandler(this);

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cached root view: null only before the first onCreateView, after which the same view is
     * returned every time.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without a parent, so the layout's own root is returned as is and is not
            // attached here.
            rootView = View.inflate(getActivity(), R.layout.fm_common_list, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        countryDictionary = new CountryDictionary();

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.common_list_swiperefresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.master_color_red));
        setupListView(view);
        sendHandlerMessage(903);

    }

    private void setupListView(View view) {
        listView = (ListView) view.findViewById(R.id.common_listview);
        listAdapter = new ItemListAdapter(this);
        listView.setAdapter(listAdapter);

    }

    @SuppressLint("NewApi")
    final synchronized void loadUsaData() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // The spinner is turned on before the request starts, so the user sees loading until
            // the callback finishes.
            refreshLayout.setRefreshing(true);
            String time = TimeKeyUtils.getServerTime(getActivity());
            String sign = TimeKeyUtils.signKey(time);
            ApiClient.getService().listUSA("YOUR_API_KEY", time, sign, new ListRefreshCallback(this));
        } else {
            sendHandlerMessage(899);
        }
    }

    /**
     * Redraws the list from the adapter's current data; does nothing until setupListView has
     * created the adapter.
     */
    public void refreshList() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    void sendHandlerMessage(int msg) {
        handler.sendEmptyMessage(msg);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh posts the same code as the first load in onViewCreated.
        sendHandlerMessage(903);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
