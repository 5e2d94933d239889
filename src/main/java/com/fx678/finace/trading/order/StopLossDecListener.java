/*
 * Lowers the stop-loss price by one on each click, never below zero, and writes the formatted
 * result back into the stop-loss field.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

import com.fx678.finace.trading.model.PriceFormats;

class StopLossDecListener implements View.OnClickListener {

    final TradeOrderFragment fragment;

    StopLossDecListener(TradeOrderFragment fragment) {

    	this.fragment = fragment;
    }

    public void onClick(View view) {
    	
    	fragment.stopLossPrice = fragment.stopLossInput.getText().toString().trim();
    	if (fragment.stopLossPrice == null || fragment.stopLossPrice.equals("") || fragment.stopLossPrice.equals(".")) {
    		
    		Toast.makeText(fragment.getActivity(), "请输入止损范围", Toast.LENGTH_SHORT).show();
    		// Blank or "." input resets the stored value to the "0.00" sentinel, which
    		// SubmitClickListener treats as no stop loss.
    		fragment.stopLossPrice = "0.00";
    	} else {
    		
    		// parseDouble throws NumberFormatException on text that is not a number.
    		Double price = Double.parseDouble(fragment.stopLossPrice);
    		
    		if (price == 0) {
    			
    			Toast.makeText(fragment.getActivity(), "止损价格已为零", Toast.LENGTH_SHORT).show();
    		} else {
    			
    			// Example: 97.5 gives 96.5, while 0.4 gives max(-0.6, 0) = 0, so the value never
    			// goes negative; the result goes through PriceFormats.PRICE_2.
    			fragment.stopLossPrice = String.valueOf(PriceFormats.PRICE_2.format(Math.max(price - 1, 0)));
    			fragment.stopLossInput.setText(fragment.stopLossPrice);
    		}
    	}
    }
}
