/*
 * Click listener for a market order. It refuses units of exactly "0" and a price still null, each
 * with a toast. Otherwise it calls owner.submitOrder with action, contract code, units, price,
 * direction, username and token, in that order.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

class MarketOrderSubmitListener implements View.OnClickListener {
    final OrderFragment owner;

    MarketOrderSubmitListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if ("0".equals(this.owner.quantity)) {
            Toast.makeText(this.owner.getActivity(), "手数不能为0", Toast.LENGTH_SHORT).show();
        } else if (this.owner.price == null) {
            Toast.makeText(this.owner.getActivity(), "等待价格初始化", Toast.LENGTH_SHORT).show();
        } else {
            this.owner.submitOrder(this.owner.action, this.owner.contractCode, this.owner.quantity, this.owner.price, this.owner.direction,
                    this.owner.username, this.owner.token);
        }
    }
}
