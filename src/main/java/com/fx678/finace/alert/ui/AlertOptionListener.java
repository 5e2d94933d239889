/*
 * Each time the compound button's checked state changes, that state is copied into the downEnabled
 * field of the AlertPriceA this listener was built with.
 */
package com.fx678.finace.alert.ui;

import android.widget.CompoundButton;

class AlertOptionListener implements CompoundButton.OnCheckedChangeListener {

    final AlertPriceA alertPrice;

    AlertOptionListener(AlertPriceA alertPrice) {
        this.alertPrice = alertPrice;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.alertPrice.downEnabled = isChecked;
    }
}
