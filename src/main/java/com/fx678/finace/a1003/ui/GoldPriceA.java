/*
 * Shows one gold shop's prices. onCreate sets the title from the selectedname extra, attaches the
 * adapter, and requests the full shop list with a server time and a key signed from that time. On
 * success, the shop whose id equals the selectedid extra supplies goldPrices and the adapter is
 * refreshed. On failure a toast is shown. Both callbacks hide the progress view.
 */
package com.fx678.finace.a1003.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.a1003.model.GoldPrice;
import com.fx678.finace.a1003.model.GoldShop;
import com.fx678.finace.a1003.model.GoldShopListResponse;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 一家金店的金价（extras selectedname, selectedid）
 */
public class GoldPriceA extends BaseActivity implements Callback<GoldShopListResponse> {

    /**
     * Null until success finds a matching shop; if several ids match, the last one wins, and with
     * no match the value is left as it was.
     */
    List<GoldPrice> goldPrices;
    LayoutInflater inflater;
    private GoldPriceAdapter adapter;
    private View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gold_shop_list);
        inflater = LayoutInflater.from(this);
        ((TextView) findViewById(R.id.gold_title)).setText(getIntent().getStringExtra("selectedname"));
        progressView = findViewById(R.id.gold_progress);
        adapter = new GoldPriceAdapter(this);
        ((ListView) findViewById(R.id.gold_list)).setAdapter(adapter);
        // The same time value goes into both the request and the signature, so both come from this
        // one call.
        String time = TimeKeyUtils.getServerTime(this);
        ApiClient.getService().listGoldShop("YOUR_API_KEY", time, TimeKeyUtils.signKey(time), this);
    }

    @Override
    public void success(GoldShopListResponse response, Response raw) {
        progressView.setVisibility(View.GONE);
        for (GoldShop shop : response.getShops()) {
            if (shop.getId().equals(getIntent().getStringExtra("selectedid"))) {
                goldPrices = shop.getPrices();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(RetrofitError error) {
        progressView.setVisibility(View.GONE);
        Toast.makeText(this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
