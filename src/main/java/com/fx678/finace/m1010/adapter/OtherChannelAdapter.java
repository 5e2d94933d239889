/*
 * Backs a second channel grid, a simpler counterpart to DragChannelAdapter with no edit mode, no
 * reordering and no fixed first item. It holds the caller's list and changes it in place through
 * addConfig and removeSelected, redrawing after each. getView inflates a new cell on every call
 * and blanks the text of the hidden tail and of the selected position.
 */
package com.fx678.finace.m1010.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.m1010.data.NewsConfig;

import java.util.List;

public class OtherChannelAdapter extends BaseAdapter {

    private TextView textView;
    public List<NewsConfig> items;
    private Context context;
    boolean tailVisible = true;
    public int selectedPosition = -1;//选中的位置

    @Override
    public Object getItem(int position) {
        return getConfig(position);
    }

    public OtherChannelAdapter(Context context, List<NewsConfig> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public NewsConfig getConfig(int position) {
        // Null only for a null or empty list; any other position out of range throws from get.
        return (items == null || items.size() == 0) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = LayoutInflater.from(this.context).inflate(R.layout.item_drag, null);

        textView = (TextView) convertView.findViewById(R.id.text_item);
        NewsConfig info = getConfig(position);
        textView.setText(info.getNews_name());
        // The tail and selection checks are separate, and either one alone blanks the cell.
        if (!tailVisible && position == items.size() - 1) {
            textView.setText("");
        }
        if (selectedPosition == position) {
            textView.setText("");
        }
        return convertView;
    }

    public void addConfig(NewsConfig selectedDragItem) {
        // Unlike DragChannelAdapter.addConfig, this leaves the item's checked flag as it is.
        items.add(selectedDragItem);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void removeSelected() {
        try {
            // With no selection (-1) or an out-of-range one, remove throws and the catch swallows
            // it, so the list and selection stay unchanged.
            items.remove(selectedPosition);
            selectedPosition = -1;
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    public void setTailVisible(boolean b) {
        tailVisible = b;
    }

}
