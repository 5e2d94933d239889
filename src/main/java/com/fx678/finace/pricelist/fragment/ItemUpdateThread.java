/*
 * Runs applyQuote for one pushed quote on its own thread instead of the handler's thread.
 */
package com.fx678.finace.pricelist.fragment;

import com.fx678.finace.a1006.data.PriceData;

class ItemUpdateThread extends Thread {
	final PriceHandler handler;
	final PriceData quote;

	ItemUpdateThread(PriceHandler h, PriceData itemQuote) {
		super();
		handler = h;
		quote = itemQuote;
	}

	@Override
	public void run() {
		super.run();
		handler.fragment.applyQuote(quote);
	}
}
