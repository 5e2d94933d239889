/*
 * Renders AlertBoxA.alertPriceList as a flat list, one row per AlertPrice, showing its name and
 * its above, below and percentage-change thresholds. Each threshold shows its value only when its
 * matching state flag is set, and a dash placeholder otherwise, so a disabled alert never shows a
 * number. Rows are inflated through the owner's inflater and reused via convertView. The data
 * lives only in alertBox and is read on every call.
 */
package com.fx678.finace.alert.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a1006.data.AlertPrice;

class AlertItemAdapter extends BaseAdapter {

    final AlertBoxA alertBox;

    @Override
    public Object getItem(int position) {
        return this.getAlertItem(position);
    }

    public AlertItemAdapter(AlertBoxA ab, Context context) {
        this.alertBox = ab;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // Returns null for a negative position or an empty list. Otherwise the list must hold the
        // given position.
        if (position >= 0 && alertBox.alertPriceList.size() > 0) {
            if (convertView == null) {
                view = alertBox.inflater.inflate(R.layout.alert_item, null);
            } else {
                view = convertView;
            }

            TextView nameText = (TextView) view.findViewById(R.id.alert_item_name);
            TextView alertAbovetext = (TextView) view.findViewById(R.id.alert_above);
            TextView alertBelowText = (TextView) view.findViewById(R.id.alert_below);
            TextView alertChange100Text = (TextView) view.findViewById(R.id.alert_change_100);
            nameText.setText(getAlertItem(position).getName());
            alertAbovetext.setText(getAlertItem(position).isAlertAboveState() ? getAlertItem(position).getAlertAbove() : "--");
            alertBelowText.setText(getAlertItem(position).isAlertBelowState() ? getAlertItem(position).getAlertBelow() : "--");
            // For example, a change value of 2.5 with its state set shows "2.5%", while a cleared
            // state shows "--%".
            alertChange100Text.setText(getAlertItem(position).isAlertChange100State() ? getAlertItem(position).getAlertChange100() + "%" : "--%");
        }

        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return alertBox.alertPriceList == null ? 0 : alertBox.alertPriceList.size();
    }

    public AlertPrice getAlertItem(int position) {
        return alertBox.alertPriceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
