/*
 * Handles the stop-loss minus button. It reads the trimmed input, shows a toast on empty text or a
 * lone ".", and otherwise lowers the value by one, never below zero.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

import com.fx678.finace.trading.model.PriceFormats;

/**
 * 监听减止损价格
 *
 */
class StopLossDecrementListener implements View.OnClickListener {

    final LimitCloseFragment owner;

    StopLossDecrementListener(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stopLossPrice = owner.stopLossInput.getText().toString().trim();
        if(owner.stopLossPrice == null || owner.stopLossPrice.equals("") || owner.stopLossPrice.equals(".")) {
            Toast.makeText(owner.getActivity(), "请输入止损范围", Toast.LENGTH_SHORT).show();
            // Only the stored value is reset; the input text stays as it was.
            owner.stopLossPrice = "0.00";
        } else {
            Double price = Double.parseDouble(owner.stopLossPrice);
            if(price == 0){
                Toast.makeText(owner.getActivity(), "止损价格已为零", Toast.LENGTH_SHORT).show();
            }else{
                // The result is clamped at zero: 3.5 becomes 2.5, while 0.4 becomes 0. setText
                // also fires StopLossWatcher, which stores the same text again.
                owner.stopLossPrice = String.valueOf(PriceFormats.PRICE_2.format(Math.max(price - 1, 0)));
                owner.stopLossInput.setText(owner.stopLossPrice);
            }
        }
    }
}
