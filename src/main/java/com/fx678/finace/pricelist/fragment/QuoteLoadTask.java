/*
 * Reseeds a QuoteListFragment's quote list on a background thread through resetQuotes; a failure
 * is logged and sent as message 900, and nothing further happens on completion.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.AsyncTask;

class QuoteLoadTask extends AsyncTask<String, Void, Void> {
    final QuoteListFragment fragment;

    QuoteLoadTask(QuoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(final String... params) {
        try {
            // Only params[0], the code, is passed on.
            fragment.resetQuotes(params[0]);
        } catch (final Exception e) {
            e.printStackTrace();
            fragment.sendMessage(900);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onLoadFinished(aVoid);
    }

    protected void onLoadFinished(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
