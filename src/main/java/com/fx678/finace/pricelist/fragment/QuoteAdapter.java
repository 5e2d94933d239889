/*
 * Feeds a ListView straight from QuoteListFragment.rows, showing each row's "time" and "fprice"
 * values; it keeps no data of its own, so it must be notified after rows is replaced.
 */
package com.fx678.finace.pricelist.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;

import java.util.Map;

class QuoteAdapter extends BaseAdapter {
    final QuoteListFragment fragment;

    QuoteAdapter(QuoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // rows stays null until the first quote update, so the list shows nothing before that.
        if (fragment.rows != null)
            return fragment.rows.size();
        else
            return 0;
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
        // Reused row views skip inflation.
        if (convertView == null)
            convertView = fragment.inflater.inflate(R.layout.f_m_1010_info_time_price, null);

        TextView time = (TextView) ViewHolderUtil.get(convertView, R.id.tv1);
        TextView price = (TextView) ViewHolderUtil.get(convertView, R.id.tv2);

        // Concatenating "" turns a missing value into the text "null"; onQuoteUpdate stores "" for
        // both keys when it has nothing.
        time.setText(((Map) fragment.rows.get(position)).get("time") + "");
        price.setText(((Map) fragment.rows.get(position)).get("fprice") + "");

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
