/*
 * Runs the main activity's applyQuote with one PriceData on its own thread; MainHandler starts it
 * for message 903.
 */
package com.fx678.finace.m2005.ui;

import com.fx678.finace.a1006.data.PriceData;

class RecordSaveThread extends Thread {
    final MainHandler handler;
    final PriceData quote;

    RecordSaveThread(MainHandler mainHandler, PriceData priceData) {
        this.handler = mainHandler;
        this.quote = priceData;
    }

    @Override
    public void run() {
        handler.mainActivity.applyQuote(quote);
    }
}
