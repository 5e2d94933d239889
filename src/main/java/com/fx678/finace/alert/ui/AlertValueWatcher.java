/*
 * Acts only after an edit has been applied, passing the resulting Editable to
 * AlertPriceA.limitRateInput rather than the limitUpInput used by the other two watchers. The
 * before-change and during-change hooks stay empty.
 */
package com.fx678.finace.alert.ui;

import android.text.Editable;
import android.text.TextWatcher;

class AlertValueWatcher implements TextWatcher {

    final AlertPriceA alertPrice;

    AlertValueWatcher(AlertPriceA alertPrice) {
        this.alertPrice = alertPrice;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.alertPrice.limitRateInput(s); // 输入后的检查
    }
}
