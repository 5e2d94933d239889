/*
 * Opens GoldPriceA for the tapped shop, passing its name and id as the extras selectedname and
 * selectedid.
 */
package com.fx678.finace.a1003.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GoldShopItemClickListener implements AdapterView.OnItemClickListener {
    final GoldShopListA activity;

    GoldShopItemClickListener(GoldShopListA activity) {
        this.activity = activity;
    }

    /**
     * 当item被点击时调用  将商店ID，名称作为参数接入
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Positions at or past the end of shops are ignored, so a click with no matching shop
        // starts nothing.
        if (activity.shops.size() > position) {
            Intent intent = new Intent(activity, GoldPriceA.class);
            intent.putExtra("selectedname", activity.shops.get(position).getName());
            intent.putExtra("selectedid", activity.shops.get(position).getId());
            activity.startActivity(intent);
        }
    }
}
