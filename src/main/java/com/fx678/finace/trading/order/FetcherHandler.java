/*
 * Relays message code 902 to MarketQuoteFragment.refreshQuotes on the handler's thread; every
 * other message code is ignored.
 */
package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

class FetcherHandler extends Handler {
		
	final MarketQuoteFragment quotePanel;
	
	FetcherHandler(MarketQuoteFragment quotePanel) {
		
		this.quotePanel = quotePanel;
	}
	
	@Override
    public void handleMessage(Message msg) {
    	
    	switch(msg.what){
    	
    	case 902:
    		this.quotePanel.refreshQuotes();
    		break;
    	}
	}
}
