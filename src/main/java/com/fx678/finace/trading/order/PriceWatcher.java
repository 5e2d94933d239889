/*
 * Watches the limit-price field. Only afterTextChanged does any work: it copies the text into the
 * fragment's price and recomputes the stop-loss and take-profit bounds.
 */
package com.fx678.finace.trading.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听输入的点价格
 */
class PriceWatcher implements TextWatcher {

    final LimitCloseFragment owner;

    PriceWatcher(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start,
                              int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start,
                                  int count, int after) {
        if ("".equals(charSequence.toString())) {
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text keeps the previous price and bounds, so clearing the field does not reset
        // them to "0.00".
        if (editable == null || "".equals(editable.toString())) {
            return;
        }
        owner.price = editable.toString();
        owner.updateStopLossBound(owner.price);
        owner.updateTakeProfitBound(owner.price);
    }
}
