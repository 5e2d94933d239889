/*
 * An AsyncTask that runs CustomQuoteLoader.fetchCustomQuote on a background thread. On the main
 * thread it passes the resulting text, or null if the fetch threw, to UserSession.handleQuote with
 * the loader's Context.
 */
package com.fx678.finace.a1006.net;

import android.os.AsyncTask;

import com.fx678.finace.account.store.UserSession;

public class QuoteFetchTask extends AsyncTask<Void, Void, String>{
		final CustomQuoteLoader owner;
		public QuoteFetchTask(CustomQuoteLoader customQuoteLoader) {
			this.owner = customQuoteLoader;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(Void... params) {
			return runInBackground(params);
		}
		@Override
		protected void onPostExecute(String result) {
			deliverResult(result);
		}
		
		protected String runInBackground(Void... params) {
			String result = null;
			try {
				result = owner.fetchCustomQuote();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
		protected void deliverResult(String result) {
			super.onPostExecute(result);
			// result may be null after an exception, or "" when fetchText met a non-200 status or
			// a network error.
			UserSession.handleQuote(owner.context,result);
		}
	
		
	}
