/*
 * Copies the read-only volume field into the fragment's units string after each change.
 */
package com.fx678.finace.trading.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听手数
 */
class VolumeWatcher implements TextWatcher {

    final LimitCloseFragment owner;

    VolumeWatcher(LimitCloseFragment owner) {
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
        // Empty text is stored as "0" rather than left blank, so units holds some text after every
        // edit; non-empty text is copied without checks.
        if (editable != null && !"".equals(editable.toString())) {
            owner.units = editable.toString();
        } else {
            owner.units = "0";
        }
    }

}
