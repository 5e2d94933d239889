/*
 * Dialog button handler whose only effect is to dismiss its dialog, leaving the AlertPriceA form
 * and its fields unchanged.
 */
package com.fx678.finace.alert.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final AlertPriceA alertPrice;

    DismissDialogListener(AlertPriceA alertPrice) {
        this.alertPrice = alertPrice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
