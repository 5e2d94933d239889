/*
 * Each time the compound button's checked state changes, that state is copied into the upEnabled
 * field of the AlertPriceA this listener was built with.
 */
package com.fx678.finace.alert.ui;

import android.widget.CompoundButton;

class AlertEnabledListener implements CompoundButton.OnCheckedChangeListener {

    final AlertPriceA alertPrice;

    AlertEnabledListener(AlertPriceA alertPrice) {
        this.alertPrice = alertPrice;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.alertPrice.upEnabled = isChecked;
    }
}
