/*
 * Binds the entries of BankFragment.banks to list rows, reading the fragment's list directly on
 * every call, so changes show up after notifyDataSetChanged. Each row shows a flag looked up
 * through the fragment's dictionary, the entry's values, and its dates cut down to the text before
 * the first space.
 */
package com.fx678.finace.m1006.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1006.data.BankItem;

class DetailListAdapter extends BaseAdapter {

    final BankFragment fragment;

    DetailListAdapter(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the fragment's inflater, so the fragment must have set it before the list
            // draws.
            convertView = fragment.inflater.inflate(R.layout.m1006_detail_list_item, null);
        }

        TextView itemCode = (TextView) ViewHolderUtil.findView(convertView, R.id.index_code);
        TextView nameText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_name);
        TextView valueText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_value);
        TextView dateText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_date);
        TextView originalText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_last);
        TextView nextDateText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_next_date);
        TextView forecastText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_forecast);
        TextView actualText = (TextView) ViewHolderUtil.findView(convertView, R.id.estimate_price);
        TextView noteText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_note);
        ImageView flagImage = (ImageView) ViewHolderUtil.findView(convertView, R.id.index_flag);
        // The entry key is looked up in getKeysByLocalName; a hit is then used as the key into
        // getFlagResIds. A miss shows the logo, and both paths make the image visible, so a
        // recycled row never keeps a stale hidden state.
        if (fragment.dictionary.getKeysByLocalName().get(getEntry(position).getKey()) != null) {
            flagImage.setVisibility(View.VISIBLE);
            flagImage.setImageResource(fragment.dictionary.getFlagResIds().get(fragment.dictionary.getKeysByLocalName().get(getEntry(position).getKey())));
        } else {
            flagImage.setVisibility(View.VISIBLE);
            flagImage.setImageResource(R.drawable.logo);
        }
        nameText.setTextColor(fragment.getResources().getColor(R.color.white));

        nameText.setText(getEntry(position).getName());
        itemCode.setText(getEntry(position).getKey());
        valueText.setText(getEntry(position).getValue());
        String indexDate = getEntry(position).getDate();
        // Keeps only the text before the first space of getDate(), which assumes the value
        // contains a space; the next date below is cut the same way.
        dateText.setText(indexDate.substring(0, getEntry(position).getDate().indexOf(" ")));
        originalText.setText(getEntry(position).getPrevious());
        nextDateText.setText(getEntry(position).getNextDate().substring(0, getEntry(position).getNextDate().indexOf(" ")));
        forecastText.setText(getEntry(position).getForecast());
        actualText.setText(getEntry(position).getActual());
        noteText.setText(getEntry(position).getNote());
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return fragment.banks == null ? 0 : fragment.banks.size();
    }

    public BankItem getEntry(int position) {
        return fragment.banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
