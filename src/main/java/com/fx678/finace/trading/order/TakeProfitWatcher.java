/*
 * Copies the take-profit input into LimitCloseFragment.takeProfitPrice after every edit. Empty
 * text or a lone "." stores "0.00", which LimitCloseSubmitListener treats as no take-profit and
 * skips its bound check for. Anything else is stored as typed, even a partial entry such as "1.".
 */
package com.fx678.finace.trading.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 止盈监听
 */
class TakeProfitWatcher implements TextWatcher {

    final LimitCloseFragment owner;

    TakeProfitWatcher(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start,
                              int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start,
                                  int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null && !"".equals(editable.toString()) && !".".equals(editable.toString())) {
            owner.takeProfitPrice = editable.toString();
        } else {
            owner.takeProfitPrice = "0.00";
        }
    }
}
