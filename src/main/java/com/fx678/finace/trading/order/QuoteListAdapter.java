/*
 * Renders MarketQuoteFragment's quoteRows, a list of string maps, as rows showing name, buy, sell,
 * high, low and time. It colours prices by direction of movement. Each row's buy and sell areas
 * get an ItemOrderClickListener carrying the row position and direction "0" or "1". Views are
 * recycled through a QuoteViewHolder stored in each view's tag.
 */
package com.fx678.finace.trading.order;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx678.finace.R;

import java.util.Map;

class QuoteListAdapter extends BaseAdapter {
    final MarketQuoteFragment owner;

    QuoteListAdapter(MarketQuoteFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // A null quoteRows counts as an empty list.
        return this.owner.quoteRows != null ?
               this.owner.quoteRows.size() :
               0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or getItemId; getView reads quoteRows by position
        // directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QuoteViewHolder holder;
        // A new view is inflated and its children looked up once. A recycled view instead returns
        // the holder saved in its tag.
        if (convertView == null) {
            holder = new QuoteViewHolder(owner);
            convertView = owner.layoutInflater.inflate(R.layout.quotes_list, null);
            holder.title = (TextView) convertView.findViewById(R.id.product_text_title);
            holder.low = (TextView) convertView.findViewById(R.id.product_text_low);
            holder.high = (TextView) convertView.findViewById(R.id.product_text_high);
            holder.current = (TextView) convertView.findViewById(R.id.product_text_current);
            holder.buy = (TextView) convertView.findViewById(R.id.product_text_buy);
            holder.sell = (TextView) convertView.findViewById(R.id.product_text_sell);
            holder.buyLayout = (LinearLayout) convertView.findViewById(R.id.products_layout_buy);
            holder.sellLayout = (LinearLayout) convertView.findViewById(R.id.products_layout_sell);
            holder.time = (TextView) convertView.findViewById(R.id.product_text_time);
            convertView.setTag(holder);
        } else {
            holder = (QuoteViewHolder) convertView.getTag();
        }

        // Listeners are set on every call, not only at inflation, because a recycled view may have
        // shown another position. The buy and sell layouts are made non-focusable.
        holder.buyLayout.setFocusable(false);
        holder.buyLayout.setOnClickListener(new ItemOrderClickListener(this.owner, position, "0"));
        holder.sellLayout.setFocusable(false);
        holder.sellLayout.setOnClickListener(new ItemOrderClickListener(this.owner, position, "1"));
        String upDown = (String) ((Map) this.owner.quoteRows.get(position)).get("UpDown");
        String code = (String) ((Map) this.owner.quoteRows.get(position)).get("Code");
        // UpDown below zero colours low, high and current with the fragment's upColor, and above
        // zero colours them red. At exactly zero these colours are not set here.
        if (this.owner.quoteParser.toFloat(upDown) != 0.0F) {
            if (this.owner.quoteParser.toFloat(upDown) < 0.0F) {
                holder.low.setTextColor(this.owner.upColor);
                holder.high.setTextColor(this.owner.upColor);
                holder.current.setTextColor(this.owner.upColor);
                if (this.owner.currentQuote != null && code.equals(this.owner.currentQuote.getPriceCode())) {
                }
            } else {
                holder.low.setTextColor(Color.RED);
                holder.high.setTextColor(Color.RED);
                holder.current.setTextColor(Color.RED);
                if (this.owner.currentQuote != null && code.equals(this.owner.currentQuote.getPriceCode())) {
                }
            }
        }

        holder.title.setText((String) ((Map) this.owner.quoteRows.get(position)).get("Name"));
        holder.buy.setText((String) ((Map) this.owner.quoteRows.get(position)).get("Buy"));
        holder.sell.setText((String) ((Map) this.owner.quoteRows.get(position)).get("Sell"));
        holder.time.setText((String) ((Map) this.owner.quoteRows.get(position)).get("QuoteTime"));
        // The current-price colour is then set again from open against last close, overriding the
        // UpDown colour. For example, open 1.25 over last close 1.20 gives red, while an open of
        // zero, or one at or below last close, gives upColor.
        float lastClose = this.owner.quoteParser.toFloat((String) ((Map) this.owner.quoteRows.get(position)).get("LastClose"));
        float open = this.owner.quoteParser.toFloat((String) ((Map) this.owner.quoteRows.get(position)).get("Open"));
        if (open != 0.0F && open - lastClose > 0.0F) {
            holder.current.setTextColor(Color.RED);
        } else {
            holder.current.setTextColor(this.owner.upColor);
        }

        this.owner.quoteParser.toFloat((String) ((Map) this.owner.quoteRows.get(position)).get("High"));
        this.owner.quoteParser.toFloat((String) ((Map) this.owner.quoteRows.get(position)).get("Low"));
        String last = (String) ((Map) this.owner.quoteRows.get(position)).get("Last");
        // High and Low are shown as the stored strings, with no formatting here.
        holder.high.setText((String) ((Map) this.owner.quoteRows.get(position)).get("High"));
        holder.low.setText((String) ((Map) this.owner.quoteRows.get(position)).get("Low"));
        if (this.owner.quoteParser.toFloat(last) == 0.0F) {
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
