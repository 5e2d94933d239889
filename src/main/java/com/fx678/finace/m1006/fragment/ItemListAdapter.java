/*
 * Binds the EconomicRelease entries of USDataFragment.items to rows, reading the fragment's list
 * on every call. Each row shows the index name, survey, previous and actual values, and the
 * publish and next-publish times with the seconds part cut off.
 */
package com.fx678.finace.m1006.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1006.data.EconomicRelease;

class ItemListAdapter extends BaseAdapter {

    final USDataFragment fragment;

    ItemListAdapter(USDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Uses the fragment's inflater, which must already be set.
            convertView = fragment.inflater.inflate(R.layout.m1006_usdata_list_item, null);
        }
        TextView indexNameText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_name);
        TextView lastText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_last);
        TextView estimatePriceText = (TextView) ViewHolderUtil.findView(convertView, R.id.estimate_price);
        TextView actualPriceText = (TextView) ViewHolderUtil.findView(convertView, R.id.actual_price);
        TextView indexDateText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_date);
        TextView nextDateText = (TextView) ViewHolderUtil.findView(convertView, R.id.index_next_date);
        // Colours are set on every bind because convertView may be a recycled row.
        actualPriceText.setTextColor(fragment.getResources().getColor(R.color.f3));
        indexNameText.setTextColor(fragment.getResources().getColor(R.color.white));
        indexNameText.setText(getEntry(position).getIndexName());
        estimatePriceText.setText(getEntry(position).getSurveyPrice());
        lastText.setText(getEntry(position).getPreviousPrice());
        actualPriceText.setText(getEntry(position).getActualPrice());

        String indexDate = getEntry(position).getPublishTime();
        // Cuts at the last ':', so a time ending in "10:30:00" is shown as "10:30".
        indexDateText.setText(indexDate.substring(0, indexDate.lastIndexOf(":")));

        String nextDate = getEntry(position).getNextPublishTime();
        // A missing next publish time shows "--" instead of being cut.
        nextDateText.setText(nextDate == null ? "--" : nextDate.substring(0, nextDate.lastIndexOf(":")));
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return fragment.items == null ? 0 : fragment.items.size();
    }

    public EconomicRelease getEntry(int position) {
        return fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
