/*
 * Handles the stop-loss plus button. It reads the trimmed input, shows a toast on empty text or a
 * lone ".", and otherwise raises the value by one and writes it back.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

import com.fx678.finace.trading.model.PriceFormats;

/**
 * 监听加止损价格
 *
 */
class StopLossIncrementListener implements View.OnClickListener {

    final LimitCloseFragment owner;

    StopLossIncrementListener(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stopLossPrice = owner.stopLossInput.getText().toString().trim();
        if(owner.stopLossPrice == null || owner.stopLossPrice.equals("") || owner.stopLossPrice.equals(".")) {
            Toast.makeText(owner.getActivity(), "请输入止损范围", Toast.LENGTH_SHORT).show();
            owner.stopLossPrice = "0.00";
        } else {
            Double price = Double.parseDouble(owner.stopLossPrice);
            // Only an exact Double.MAX_VALUE is refused; any other number, such as 2.5, becomes
            // 3.5 and is written back, and StopLossWatcher then stores it.
            if (price == Double.MAX_VALUE){
                Toast.makeText(owner.getActivity(), "止损价格已为最值", Toast.LENGTH_SHORT).show();
            }else{
                owner.stopLossPrice = String.valueOf(PriceFormats.PRICE_2.format(price + 1));
                owner.stopLossInput.setText(owner.stopLossPrice);
            }
        }
    }
}
