/*
 * Keeps the fragment's contractCode in step with the contract spinner, then posts message 902 to
 * the fragment's handler after each selection.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.AdapterView;

class ContractSelectListener implements AdapterView.OnItemSelectedListener {
    final OrderFragment owner;

    ContractSelectListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes contractCodes, so that array must be in the same order as
        // the names the spinner shows.
        this.owner.contractCode = this.owner.contractCodes[position];
        OrderFragment.postMessage(this.owner, 902);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
