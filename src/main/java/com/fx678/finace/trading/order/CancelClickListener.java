/*
 * Finishes the hosting activity when the attached view is clicked, closing the order screen
 * without submitting anything.
 */
package com.fx678.finace.trading.order;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final OrderFragment owner;

    CancelClickListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.getActivity().finish();
    }
}
