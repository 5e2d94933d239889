/*
 * Click listener that finishes the activity hosting its LimitCloseFragment, leaving the order form
 * without sending a request.
 */
package com.fx678.finace.trading.order;

import android.view.View;

/**
 * 取消下单
 */
class LimitCloseCancelListener implements View.OnClickListener {

    final LimitCloseFragment owner;

    LimitCloseCancelListener(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().finish();
    }
}
