/*
 * Lowers the limit price in the input box by one whole unit, never below zero. The result is
 * formatted with PRICE_2 and written back to both price and the box.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

import com.fx678.finace.trading.model.PriceFormats;

class PriceDownListener implements View.OnClickListener {
    final TradeOrderFragment owner;

    PriceDownListener(TradeOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.price = this.owner.priceInput.getText().toString().trim();
        // An empty box or a lone "." cannot be parsed, so the user is asked for a price instead.
        if (this.owner.price == null || this.owner.price.equals("") || this.owner.price.equals(".")) {
            Toast.makeText(this.owner.getActivity(), "请输入 价格", Toast.LENGTH_SHORT).show();
            return;
        }
        Double value = Double.parseDouble(this.owner.price);
        // A price already at zero is refused with a toast.
        if (value == 0.0D) {
            Toast.makeText(this.owner.getActivity(), "价格已为零", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The result is clamped at zero before formatting: "0.5" becomes 0, and "12.3" becomes
            // 11.3.
            this.owner.price = String.valueOf(PriceFormats.PRICE_2.format(Math.max(value - 1, 0.0D)));
            this.owner.priceInput.setText(this.owner.price);
        }
    }
}
