/*
 * Runs fragment.buildQuoteRows on the handler's looper when message 902 arrives, as sendRefresh
 * posts; other codes are ignored.
 */
package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
		
	final TradeOrderFragment fragment;
	
	RefreshHandler(TradeOrderFragment fragment) {
		
		this.fragment = fragment;
	}
	
	@Override
    public void handleMessage(Message msg) {
    	
    	switch(msg.what){
    	
    	case 902:
    		fragment.buildQuoteRows();
    		break;
    	}
	}
}
