/*
 * Copies the stop-loss input into TradeOrderFragment.stopLossPrice after every edit. Empty text or
 * a lone "." stores "0.00". Anything else is stored as typed, including a partial entry such as
 * "1.", so the field always holds some string.
 */
package com.fx678.finace.trading.order;

import android.text.Editable;
import android.text.TextWatcher;

class StopLossTextWatcher implements TextWatcher {
    final TradeOrderFragment owner;

    StopLossTextWatcher(TradeOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null && !"".equals(editable.toString()) && !".".equals(editable.toString())) {
            this.owner.stopLossPrice = editable.toString();
        } else {
            this.owner.stopLossPrice = "0.00";
        }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }
}
