/*
 * Checks the order form in a fixed sequence and submits a limit order only when every check
 * passes; each failure shows a toast and returns without sending. Hand count and price come from
 * fields the text watchers keep current, and stop loss and take profit are compared with the
 * limits the fragment displays.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {

    final TradeOrderFragment fragment;

    SubmitClickListener(TradeOrderFragment fragment) {

    	this.fragment = fragment;
    }

    public void onClick(View view) {  

    	
    	// handCount is "0" when the hand field was emptied, because HandTextWatcher stores that
    	// value.
    	if ("0".equals(fragment.handCount)) {
    		
    		Toast.makeText(fragment.getActivity(), "手数不能为0", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	// filter price
    	
    	if ( fragment.price == null || Double.parseDouble(fragment.price) == 0) {
    		
    		// price stays "0.00" until the price watcher accepts a value, so zero here means no
    		// price was entered.
    		Toast.makeText(fragment.getActivity(), "请填写价格", Toast.LENGTH_SHORT).show();
			return;
    	}
    	
    	// A lone "." would make the later parseDouble calls throw; the stored value is reset to
    	// the "0.00" sentinel before returning.
    	if (".".equals(fragment.stopLossInput.getText().toString())) {
    		
    		Toast.makeText(fragment.getActivity(), "止损价格格式异常", Toast.LENGTH_SHORT).show();
    		fragment.stopLossPrice = "0.00";
    		return;
    	}
    	
    	if (".".equals(fragment.takeProfitInput.getText().toString())) {
    		
    		Toast.makeText(fragment.getActivity(), "止盈价格格式异常", Toast.LENGTH_SHORT).show();
    		fragment.takeProfitPrice = "0.00";
    		return;
    	}
    	
		String currentBid = fragment.bidPriceView.getText().toString();
		String currentAsk = fragment.askPriceView.getText().toString();
		
		
		// The bid and ask views start at "0.00" and change only once a quote for productCode
		// arrives, so that text means no quote yet.
		if ("0.00".equals(currentBid) || "0.00".equals(currentAsk)) {
			
			Toast.makeText(fragment.getActivity(), "请等待价格范围初始化", Toast.LENGTH_SHORT).show();
			return;
		}
		
		Double bid = Double.parseDouble(currentBid);
		Double ask = Double.parseDouble(currentAsk);
		Double price = Double.parseDouble(fragment.price);
		
		// Prices strictly inside the spread are rejected: with bid 99.5 and ask 101.5, 100 fails
		// while 99.5 or 101.5 passes.
		if (price < ask && price > bid) {
			
			Toast.makeText(fragment.getActivity(), "价格不符合条件", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// "0.00" means no stop loss, so the check is skipped. A buy needs a stop loss strictly
		// below the displayed limit, a sell strictly above; with a buy limit of 97.5, 97 passes
		// and 97.5 fails.
		if(!fragment.stopLossPrice.equals("0.00")) {
			
			Double stopLoss = Double.parseDouble(fragment.stopLossPrice);
	    	Double lsLimit = Double.parseDouble(fragment.stopLossAmountView.getText().toString());

	    	if (fragment.buySell.equals("0")) {
	    		// buy
	    		if ((stopLoss > lsLimit) || (stopLoss.doubleValue() == lsLimit.doubleValue())) {

	    			Toast.makeText(fragment.getActivity(), "止损价格不符合条件", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
	    		
	    	} else if (fragment.buySell.equals("1")) {
	    		// sell
	    		if ((stopLoss < lsLimit) || (stopLoss.doubleValue() == lsLimit.doubleValue())) {

	    			Toast.makeText(fragment.getActivity(), "止损价格不符合条件", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
	    	}
		}
		
		// Take profit mirrors this: a buy needs a value strictly above the displayed limit, a sell
		// strictly below, and "0.00" skips the check.
		if(!fragment.takeProfitPrice.equals("0.00")) {
			
			Double takeProfitPrice = Double.parseDouble(fragment.takeProfitPrice);
	    	Double tpLimit = Double.parseDouble(fragment.takeProfitAmountView.getText().toString());

	    	if (fragment.buySell.equals("0")) {
	    		// buy
	    		if ((takeProfitPrice < tpLimit) || (takeProfitPrice.doubleValue() == tpLimit.doubleValue())) {

	    			Toast.makeText(fragment.getActivity(), "止盈价格不符合条件", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
	    		
	    	} else if (fragment.buySell.equals("1")) {
	    		// sell
	    		if ((takeProfitPrice > tpLimit) || (takeProfitPrice.doubleValue() == tpLimit.doubleValue())) {

	    			Toast.makeText(fragment.getActivity(), "止盈价格不符合条件", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
	    	}
		}

    	
    	// Stop-loss and take-profit values are not passed here; submitOrder reads them from the
    	// fragment's fields.
    	fragment.submitOrder(fragment.orderType, fragment.productCode,
    			fragment.handCount, fragment.price, fragment.buySell, fragment.userName, fragment.token);
    }
}
