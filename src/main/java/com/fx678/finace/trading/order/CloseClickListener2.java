package com.fx678.finace.trading.order;

import android.view.View;

/**
 * 取消下单
 */
class CloseClickListener2 implements View.OnClickListener {

    final LimitCloseFragment owner;

    CloseClickListener2(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().finish();
    }
}
