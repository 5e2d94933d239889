/*
 * Shows the latest economic indicators for a set of economies: one radio button per economy with
 * its flag, and the selected economy's figures below. onCreateView inflates the layout once and
 * binds the views, and onViewCreated sets up pull-to-refresh and posts message 903 to the handler.
 * loadCountries sends a signed listCountryData request whose answer goes to CountryDataCallback.
 * addCountryButtons and showCountry read the shared countries list, so it must be filled before
 * either runs, and inflater and dictionary must already be set by onViewCreated.
 */
package com.fx678.finace.m1006.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fx678.finace.R;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.m1006.data.CountryDictionary;
import com.fx678.finace.m1006.data.EconomicIndicators;

import java.util.List;

public class M1006CountryF extends Fragment implements
        OnRefreshListener {

    View rootView;
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.rg_list)
    RadioGroup rg;
    @InjectView(R.id.tv_gdp_time)
    TextView tv_gdp_time;
    @InjectView(R.id.tv_gdp_val)
    TextView tv_gdp_val;
    @InjectView(R.id.tv_cpi_time)
    TextView tv_cpi_time;
    @InjectView(R.id.tv_cpi_val)
    TextView tv_cpi_val;
    @InjectView(R.id.tv_ppi_time)
    TextView tv_ppi_time;
    @InjectView(R.id.tv_ppi_val)
    TextView tv_ppi_val;
    @InjectView(R.id.tv_une_time)
    TextView tv_une_time;
    @InjectView(R.id.tv_une_val)
    TextView tv_une_val;
    @InjectView(R.id.tv_ind_time)
    TextView tv_ind_time;
    @InjectView(R.id.tv_ind_val)
    TextView tv_ind_val;
    @InjectView(R.id.tv_ret_time)
    TextView tv_ret_time;
    @InjectView(R.id.tv_ret_val)
    TextView tv_ret_val;
    @InjectView(R.id.tv_tra_time)
    TextView tv_tra_time;
    @InjectView(R.id.tv_tra_val)
    TextView tv_tra_val;
    private LayoutInflater inflater;

    private CountryDictionary dictionary;

    List<EconomicIndicators> countries;

    final Handler handler = new CountryFragmentHandler(this);

    @Override
    public void onResume(){
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(getActivity(),
                    R.layout.fragment_m1006_country_layout, null);
        }

        // Injection runs on every call, including when the cached view is returned, so the bound
        // fields always point at the views inside rootView.
        ButterKnife.inject(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        dictionary = new CountryDictionary();

        refreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(
                R.color.TianYiBlue));

        // The first load is requested the same way a pull does, through message 903.
        sendMessage(903);
    }

    // 获取各经济体的最新数据
    @SuppressLint("NewApi")
    final synchronized void loadCountries() {
        // Without a network the request is skipped and 899 is posted. The spinner is switched on
        // only after this check passes.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            sendMessage(899);
            return;
        }

        refreshLayout.setRefreshing(true);
        String currentTime = TimeKeyUtils.getServerTime(getActivity());
        String key = TimeKeyUtils.signKey(currentTime);

        ApiClient.getService().listCountryData(
                "YOUR_API_KEY",
                currentTime,
                key,
                new CountryDataCallback(this)
        );
    }

    /**
     * index is a list position, the same value addCountryButtons gives each button as its id. A
     * null list or an index out of range, such as the -1 a RadioGroup reports when nothing is
     * checked, leaves the current text unchanged.
     */
    final void showCountry(int index) {
        if (countries != null && index >= 0 && index < countries.size()) {
            tv_gdp_time.setText(countries.get(index).gdpTime);
            tv_gdp_val.setText(countries.get(index).gdpValue);
            tv_cpi_time.setText(countries.get(index).cpiTime);
            tv_cpi_val.setText(countries.get(index).cpiValue);
            tv_ppi_time.setText(countries.get(index).ppiTime);
            tv_ppi_val.setText(countries.get(index).ppiValue);
            tv_une_time.setText(countries.get(index).unemploymentTime);
            tv_une_val.setText(countries.get(index).unemploymentValue);
            tv_ind_time.setText(countries.get(index).industrialTime);
            tv_ind_val.setText(countries.get(index).industrialValue);
            tv_ret_time.setText(countries.get(index).retailTime);
            tv_ret_val.setText(countries.get(index).retailValue);
            tv_tra_time.setText(countries.get(index).tradeTime);
            tv_tra_val.setText(countries.get(index).tradeValue);

        }
    }

    public void addCountryButtons() {

        // With no data the existing buttons are left in place rather than cleared.
        if (countries == null || countries.size() <= 0)
            return;

        if (rg != null) {
            // Clearing the check before removing the views makes the group report no selection,
            // which an already-set listener receives as -1.
            rg.clearCheck();
            rg.removeAllViews();
        }

        // The listener is set before the loop, so checking the first button below already notifies
        // it.
        rg.setOnCheckedChangeListener(new CountryRadioListener(this));

        try {
            // Any exception inside the loop ends it and is ignored, leaving only the buttons added
            // so far.
            for (int i = 0; i < countries.size(); i++) {

                RadioButton rb = (RadioButton) inflater.inflate(
                        R.layout.layout_item_country_rb, null);

                // The id equals the list position, so a checked id of 2 means countries.get(2).
                rb.setId(i);
                rb.setText(countries.get(i).country);

                // 中文国名 -> 英文标识 -> 国旗资源
                Integer resId = dictionary.getFlagResIds().get(
                        dictionary.getKeysByLocalName().get(countries.get(i).country));

                // A null id means either the name is not in the dictionary or its key has no flag.
                // The button is then added with text only.
                if (resId != null) {
                    Drawable rbDrawable = getActivity().getResources()
                            .getDrawable(resId);
                    // setCompoundDrawables draws the drawable at its current bounds, so they are
                    // set to its intrinsic size first. The drawable goes in the top slot, above
                    // the text.
                    rbDrawable.setBounds(0, 0, rbDrawable.getIntrinsicWidth(),
                            rbDrawable.getIntrinsicHeight());
                    rb.setCompoundDrawables(null, rbDrawable, null, null);
                }

                rg.addView(rb);

                // Checking after addView lets the group register the check, so the first economy
                // is selected each time the buttons are rebuilt.
                if (i == 0) {
                    rb.setChecked(true);
                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * 向UI发送消息以更新 UI界面
     */
    final void sendMessage(final int msgId) {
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
        // Removing every pending message keeps a queued 903 from loading data while paused.
        handler.removeCallbacksAndMessages(null);
    }
}
