/*
 * Lowers the take-profit price by one on each click, never below zero, and writes the formatted
 * result back into the take-profit field.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

import com.fx678.finace.trading.model.PriceFormats;

class TakeProfitDecListener implements View.OnClickListener {

    final TradeOrderFragment fragment;

    TakeProfitDecListener(TradeOrderFragment fragment) {

    	this.fragment = fragment;
    }

    public void onClick(View view) {
    	
    	fragment.takeProfitPrice = fragment.takeProfitInput.getText().toString().trim();
    	if (fragment.takeProfitPrice == null || fragment.takeProfitPrice.equals("") || fragment.takeProfitPrice.equals(".")) {
    		
    		Toast.makeText(fragment.getActivity(), "请输入止盈范围", Toast.LENGTH_SHORT).show();
    		// Blank or "." input resets the stored value to the "0.00" sentinel, which
    		// SubmitClickListener treats as no take profit.
    		fragment.takeProfitPrice = "0.00";
    	} else {
    		
    		// parseDouble throws NumberFormatException on text that is not a number.
    		Double price = Double.parseDouble(fragment.takeProfitPrice);
    		
    		if (price == 0) {
    			
    			Toast.makeText(fragment.getActivity(), "止盈价格已为零", Toast.LENGTH_SHORT).show();
    		} else {

    			// Example: 101.5 gives 100.5, while 0.4 gives max(-0.6, 0) = 0, so the value never
    			// goes negative; the result goes through PriceFormats.PRICE_2.
    			fragment.takeProfitPrice = String.valueOf(PriceFormats.PRICE_2.format(Math.max(price - 1, 0)));
    			fragment.takeProfitInput.setText(fragment.takeProfitPrice);    		
    		}
    	}

    }
}
