/*
 * Caches the text views of one order summary row, so a recycled row view skips repeated
 * findViewById lookups.
 */
package com.fx678.finace.trading.order;

import android.widget.TextView;

class OrderGroupHolder {

    final OrderListFragment fragment;

    TextView nameView;
    TextView sideView;
    TextView unitsView;
    TextView keepPriceView;
    TextView lastPriceView;
    TextView floatPlView;
    TextView closeButton;

    OrderGroupHolder(OrderListFragment fragment) {
        this.fragment = fragment;
    }
}
