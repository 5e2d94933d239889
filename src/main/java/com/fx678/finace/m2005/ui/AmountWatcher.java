/*
 * Keeps the amount field valid after each edit: one leading zero or minus sign is stripped, values
 * above the integer part of the balance are capped, and the payout is updated. An empty field is
 * reset to 25.
 */
package com.fx678.finace.m2005.ui;

import android.text.Editable;
import android.text.TextWatcher;

class AmountWatcher implements TextWatcher {
    final M2005MainA mainActivity;

    AmountWatcher(M2005MainA mainA) {
        this.mainActivity = mainA;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each setText in this method fires afterTextChanged again with the new text, so the
        // checks repeat until the text stops changing.
        if (s != null && !mainActivity.amountInput.getText().toString().equals("")) {
            if (s.toString().startsWith("0")) {
                mainActivity.amountInput.setText(s.toString().replaceFirst("0", ""));
            }
            if (s.toString().startsWith("-")) {
                mainActivity.amountInput.setText(s.toString().replaceFirst("-", ""));
            }
            // Example: a balance of 1234.56 gives a cap of 1234, so 2000 (same length, greater
            // string) or 12345 (longer) becomes 1234.
            String balanceText = mainActivity.balance.split("\\.")[0];
            if (s.toString().length() > balanceText.length()
                    || (s.toString().length() == balanceText.length() && s.toString().compareTo(balanceText) > 0)) {
                mainActivity.amountInput.setText(balanceText);
            }
            mainActivity.updatePayout();
        } else {
            mainActivity.amountInput.setText("25");
        }

    }
}
