/*
 * Holds the views of one quote row in MarketQuoteFragment: the title, low, high, current, buy,
 * sell and time texts plus the buy and sell layouts.
 */
package com.fx678.finace.trading.order;

import android.widget.LinearLayout;
import android.widget.TextView;

class QuoteViewHolder {

    final MarketQuoteFragment owner;

    TextView title;
    TextView low;
    TextView high;
    TextView current;
    TextView buy;
    TextView sell;
    TextView time;
    LinearLayout buyLayout;
    LinearLayout sellLayout;

    QuoteViewHolder(MarketQuoteFragment owner) {
        this.owner = owner;
    }
}
