/*
 * Handles the take-profit plus button. It reads the trimmed field text, shows a toast on empty
 * text or a lone ".", and otherwise raises the value by one and writes it back to the field.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

import com.fx678.finace.trading.model.PriceFormats;

/**
 * 监听加止盈价格
 *
 */
class TakeProfitIncrementListener implements View.OnClickListener {

    final LimitCloseFragment owner;

    TakeProfitIncrementListener(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.takeProfitPrice = owner.takeProfitInput.getText().toString().trim();
        if(owner.takeProfitPrice == null || owner.takeProfitPrice.equals("") || owner.takeProfitPrice.equals(".")) {
            Toast.makeText(owner.getActivity(), "请输入止盈范围", Toast.LENGTH_SHORT).show();
            owner.takeProfitPrice = "0.00";
        } else {
            Double price = Double.parseDouble(owner.takeProfitPrice);
            // Only an exact Double.MAX_VALUE is refused; any other value, such as 4.25, becomes
            // 5.25 before PRICE_2 formatting and is stored in takeProfitPrice.
            if (price == Double.MAX_VALUE){
                Toast.makeText(owner.getActivity(), "止盈价格已为最值", Toast.LENGTH_SHORT).show();
            }else{
                owner.takeProfitPrice = String.valueOf(PriceFormats.PRICE_2.format(price + 1));
                owner.takeProfitInput.setText(owner.takeProfitPrice);
            }
        }
    }
}
