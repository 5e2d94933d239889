/*
 * Shows the tool names from the a1003_tools string array in a plain list. It reuses the gold shop
 * list layout with its progress view hidden, since nothing is loaded here.
 */
package com.fx678.finace.a1003.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;

/**
 * 工具列表
 */
public class A1003ListA extends BaseActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gold_shop_list);
        findViewById(R.id.gold_progress).setVisibility(View.GONE);
        ListView listView = (ListView) findViewById(R.id.gold_list);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.a1003_tools)));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is not used, so every entry opens the same gold shop list screen.
        startActivity(new Intent(this, GoldShopListA.class));
    }
}
