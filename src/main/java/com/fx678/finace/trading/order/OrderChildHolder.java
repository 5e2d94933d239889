/*
 * Holds the TextViews for one order row of OrderListFragment, one per shown field. The fragment is
 * set at construction, and each view stays null until assigned.
 */
package com.fx678.finace.trading.order;

import android.widget.TextView;

class OrderChildHolder {

    final OrderListFragment fragment;

    TextView slView;
    TextView ticketIdView;
    TextView tpView;
    TextView sideView;
    TextView keepPriceView;
    TextView floatPlView;
    TextView unitsView;
    TextView usedMarginView;
    TextView lastPriceView;
    TextView earnRstCoefView;
    TextView openTimeView;
    TextView limitPriceView;

    OrderChildHolder(OrderListFragment fragment) {
        this.fragment = fragment;
    }
}
