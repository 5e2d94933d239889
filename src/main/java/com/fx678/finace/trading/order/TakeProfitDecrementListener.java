/*
 * Handles the take-profit minus button. It reads the trimmed field text, shows a toast on empty
 * text or a lone ".", and otherwise lowers the value by one, not below zero.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

import com.fx678.finace.trading.model.PriceFormats;

/**
 * 监听减止盈价格
 *
 */
class TakeProfitDecrementListener implements View.OnClickListener {

    final LimitCloseFragment owner;

    TakeProfitDecrementListener(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.takeProfitPrice = owner.takeProfitInput.getText().toString().trim();
        if(owner.takeProfitPrice == null || owner.takeProfitPrice.equals("") || owner.takeProfitPrice.equals(".")) {
            Toast.makeText(owner.getActivity(), "请输入止盈范围", Toast.LENGTH_SHORT).show();
            // Only the stored value is reset; the field text is left unchanged.
            owner.takeProfitPrice = "0.00";
        } else {
            Double price = Double.parseDouble(owner.takeProfitPrice);
            if (price == 0){
                Toast.makeText(owner.getActivity(), "止盈价格已为零", Toast.LENGTH_SHORT).show();
            }else{
                // For example, 7.2 becomes 6.2 and 0.6 becomes 0; the value is formatted with
                // PRICE_2 and written back to the field.
                owner.takeProfitPrice = String.valueOf(PriceFormats.PRICE_2.format(Math.max(price - 1, 0)));
                owner.takeProfitInput.setText(owner.takeProfitPrice);
            }
        }
    }
}
