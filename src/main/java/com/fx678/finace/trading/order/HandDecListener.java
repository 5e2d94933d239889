/*
 * Lowers the hand count in the hand input by one on each click and keeps it at one or more,
 * showing a toast when the field is empty or already at the minimum.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

class HandDecListener implements View.OnClickListener {

    final TradeOrderFragment fragment;

    HandDecListener(TradeOrderFragment fragment) {

    	this.fragment = fragment;
    }

    public void onClick(View view) {
    	
    	fragment.handCount = fragment.handInput.getText().toString().trim();
    	if (fragment.handCount == null || fragment.handCount.equals("")) {
    		
    		Toast.makeText(fragment.getActivity(), "请输入有效手数", Toast.LENGTH_SHORT).show();
    	} else {
    		
    		// Text that is not an integer makes parseInt throw NumberFormatException; 3 becomes 2.
    		int hand = Integer.parseInt(fragment.handCount);
    		
    		if (hand <= 1) {
    			
    			Toast.makeText(fragment.getActivity(), "已为最小手数", Toast.LENGTH_SHORT).show();
    		} else {
    			
    			fragment.handCount = String.valueOf(hand - 1);
    			fragment.handInput.setText(fragment.handCount);
    		}
    	}
    }
}
