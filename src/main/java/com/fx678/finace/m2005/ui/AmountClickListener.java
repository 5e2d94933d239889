/*
 * Shows the cursor in the main screen's amount input when that field is clicked.
 */
package com.fx678.finace.m2005.ui;

import android.view.View;

class AmountClickListener implements View.OnClickListener {
    final M2005MainA mainActivity;

    AmountClickListener(M2005MainA mainA) {
        this.mainActivity = mainA;
    }

    @Override
    public void onClick(View view) {
        mainActivity.amountInput.setCursorVisible(true);
    }
}
