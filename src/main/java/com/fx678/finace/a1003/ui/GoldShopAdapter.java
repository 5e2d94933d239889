/*
 * Renders the activity's shops list as rows that hold only the shop name, reading the list afresh
 * on every call.
 */
package com.fx678.finace.a1003.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;

class GoldShopAdapter extends BaseAdapter {
    final GoldShopListA activity;

    GoldShopAdapter(GoldShopListA activity) {
        this.activity = activity;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = activity.inflater.inflate(R.layout.gold_shop_list_item, null);
        TextView tv = (TextView) view.findViewById(R.id.goldshoplistitem_storename_text);
        // The position is always below shops.size(), because getCount told the list view how many
        // rows exist.
        tv.setText(activity.shops.get(position).getName());
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list means no rows, so the adapter can be set before the first response fills
        // shops.
        if (activity.shops == null) {
            return 0;
        } else {
            return activity.shops.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
