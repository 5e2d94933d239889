/*
 * Loads quotes for the price list off the main thread. It shows the fragment's progress, calls
 * requestQuotes with the first argument in the background and sends message 900 if that throws.
 * Back on the main thread it hides progress and sends 902, which happens even after a failure.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.AsyncTask;

class LoadPricesTask extends AsyncTask<String, Void, Void> {
	final PriceListFragment fragment;

	LoadPricesTask(PriceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.loadListener.showProgress();
	}

	@Override
	protected Void doInBackground(String... o) {
		return fetchPrices(o);
	}

	protected Void fetchPrices(String... args) {
		try {
			// Executing with no arguments throws ArrayIndexOutOfBoundsException here, which is
			// caught and reported as 900.
			fragment.requestQuotes(args[0]);
		} catch (Exception e) {
			e.printStackTrace();
			fragment.sendUiMessage(900);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		finishPrices(result);
	}

	protected void finishPrices(Void result) {
		super.onPostExecute(result);
		fragment.loadListener.hideProgress();
		fragment.sendUiMessage(902);
	}
}
