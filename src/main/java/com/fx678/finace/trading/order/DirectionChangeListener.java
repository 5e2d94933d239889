/*
 * Maps the buy/sell radio buttons to the fragment's direction code, "0" for buy and "1" for sell,
 * then posts message 902 to its handler.
 */
package com.fx678.finace.trading.order;

import android.widget.RadioGroup;

import com.fx678.finace.R;

class DirectionChangeListener implements RadioGroup.OnCheckedChangeListener {
    final OrderFragment owner;

    DirectionChangeListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves direction unchanged, but 902 is still posted.
        switch (checkedId) {
        case R.id.trade_order_buy:
            this.owner.direction = "0";
            break;
        case R.id.trade_order_sell:
            this.owner.direction = "1";
        }

        OrderFragment.postMessage(this.owner, 902);
    }
}
