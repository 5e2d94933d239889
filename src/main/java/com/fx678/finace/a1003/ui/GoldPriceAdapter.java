/*
 * Binds each entry of the activity's goldPrices list to a reused gold_shop_item row showing name,
 * latest price, change and time. The list is read from the activity on every call, so rows follow
 * whatever goldPrices holds when the list view redraws.
 */
package com.fx678.finace.a1003.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;

class GoldPriceAdapter extends BaseAdapter {
    /**
     * Owner activity; supplies both the inflater and the goldPrices list.
     */
    final GoldPriceA activity;

    GoldPriceAdapter(GoldPriceA activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (activity.goldPrices == null) {
            return 0;
        } else {
            return activity.goldPrices.size();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.gold_shop_item, null);
        }
        TextView goldPriceName = (TextView) ViewHolderUtil.findView(convertView, R.id.goldpricelist_item_name);
        TextView priceNew = (TextView) ViewHolderUtil.findView(convertView, R.id.goldpricelist_item_pricenew);
        // The first time a row view is seen, its layout colors are saved in the tag. A reused row
        // may still be red or green from an earlier item, and the neutral branch restores this
        // saved value.
        if (priceNew.getTag() == null) {
            priceNew.setTag(priceNew.getTextColors());
        }
        TextView trend = (TextView) ViewHolderUtil.findView(convertView, R.id.goldpricelist_item_pricetrend);
        TextView priceChange = (TextView) ViewHolderUtil.findView(convertView, R.id.goldpricelist_item_pricechg);
        TextView priceTime = (TextView) ViewHolderUtil.findView(convertView, R.id.goldpricelist_item_pricetime);
        goldPriceName.setText(activity.goldPrices.get(position).getName().toString());
        // Trend 涨 (rise) makes the price red and 跌 (fall) makes it green; any other value uses the
        // saved default.
        if (activity.goldPrices.get(position).getTrend().toString().equals("涨")) {
            priceNew.setText(activity.goldPrices.get(position).getPrice().toString());
            priceNew.setTextColor(Color.RED);
        } else if (activity.goldPrices.get(position).getTrend().toString().equals("跌")) {
            priceNew.setText(activity.goldPrices.get(position).getPrice().toString());
            priceNew.setTextColor(Color.GREEN);
        } else {
            priceNew.setText(activity.goldPrices.get(position).getPrice().toString());
            priceNew.setTextColor((ColorStateList) priceNew.getTag());
        }
        priceNew.setText(activity.goldPrices.get(position).getPrice().toString());
        // Only a change of exactly "0" is shown as "-"; "0.00" does not match and is shown as is.
        priceChange.setText(activity.goldPrices.get(position).getChange().toString().equals("0") ? "-" : activity.goldPrices.get(position).getChange().toString());
        // Drops the first five characters of the time; the string must be at least five characters
        // long, or substring throws.
        priceTime.setText(activity.goldPrices.get(position).getTime().toString().substring(5));
        return convertView;
    }
}
