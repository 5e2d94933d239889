/*
 * Keeps the fragment's stopLossPrice in step with the stop-loss field after every edit, whether
 * the text was typed or set by the step buttons.
 */
package com.fx678.finace.trading.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 止损监听
 */
class StopLossWatcher implements TextWatcher {

    final LimitCloseFragment owner;

    StopLossWatcher(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start,
                              int before, int count) {
        // let's not use this
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start,
                                  int count, int after) {
        // let's not use this
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text or a lone "." would not parse as a number, so both are stored as "0.00"; any
        // other text is stored as typed, without checks.
        if (editable != null && !"".equals(editable.toString()) && !".".equals(editable.toString())) {
            owner.stopLossPrice = editable.toString();
        } else {
            owner.stopLossPrice = "0.00";
        }
    }
}
