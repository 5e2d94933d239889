/*
 * Copies every edit of the quantity box into the fragment's quantity field, so a typed value is
 * used even when the stepper buttons are never pressed.
 */
package com.fx678.finace.trading.order;

import android.text.Editable;
import android.text.TextWatcher;

class QuantityTextWatcher implements TextWatcher {
    final OrderFragment owner;

    QuantityTextWatcher(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An emptied box is stored as "0" rather than an empty string. Non-empty text is stored as
        // typed, without trimming.
        if (editable != null && !"".equals(editable.toString())) {
            this.owner.quantity = editable.toString();
        } else {
            this.owner.quantity = "0";
        }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }
}
