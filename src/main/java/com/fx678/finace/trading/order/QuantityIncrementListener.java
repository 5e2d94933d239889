/*
 * Steps the lot count in the quantity box up by one and writes the result back to both quantity
 * and the box.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

class QuantityIncrementListener implements View.OnClickListener {
    final OrderFragment owner;

    QuantityIncrementListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.quantity = this.owner.quantityEdit.getText().toString().trim();
        if (this.owner.quantity != null && !this.owner.quantity.equals("")) {
            int count = Integer.parseInt(this.owner.quantity);
            // Without this check, ++ on Integer.MAX_VALUE would wrap around to Integer.MIN_VALUE.
            if (count == Integer.MAX_VALUE) {
                Toast.makeText(this.owner.getActivity(), "已为最大手数", Toast.LENGTH_SHORT).show();
            } else {
                ++count;
                this.owner.quantity = String.valueOf(count);
                // setText also fires QuantityTextWatcher, which stores the same value in quantity
                // again.
                this.owner.quantityEdit.setText(this.owner.quantity);
            }
        } else {
            Toast.makeText(this.owner.getActivity(), "请输入有效手数", Toast.LENGTH_SHORT).show();
        }
    }
}
