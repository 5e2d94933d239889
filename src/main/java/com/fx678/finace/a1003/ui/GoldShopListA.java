/*
 * Lists brand gold shops. onCreate attaches a GoldShopAdapter and a GoldShopItemClickListener,
 * both given this activity. It then requests the shop list with a server time and a key signed
 * from that time, and GoldShopCallback receives the response. shops is not assigned here; the
 * fields are package-visible, so other classes in this package can set and read them.
 */
package com.fx678.finace.a1003.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.a1003.model.GoldShop;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;

import java.util.List;

/**
 * 品牌金店列表
 */
public class GoldShopListA extends BaseActivity {

    View progressView;
    List<GoldShop> shops;
    GoldShopAdapter adapter;
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gold_shop_list);
        inflater = LayoutInflater.from(this);
        progressView = findViewById(R.id.gold_progress);
        ListView listView = (ListView) findViewById(R.id.gold_list);
        adapter = new GoldShopAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GoldShopItemClickListener(this));
        String time = TimeKeyUtils.getServerTime(this);
        ApiClient.getService().listGoldShop("YOUR_API_KEY", time, TimeKeyUtils.signKey(time), new GoldShopCallback(this));
    }
}
