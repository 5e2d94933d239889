/*
 * Runs one load for a Line_k_Fragment off the main thread: progress is shown, requestKline gets
 * the first three arguments in the background, then progress is hidden, the listener is told and
 * message 902 is queued 300 ms later.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.AsyncTask;

class LineKLoadTask extends AsyncTask<String, Void, Void> {
    final Line_k_Fragment fragment;

    LineKLoadTask(final Line_k_Fragment _fragment) {
        fragment = _fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // 显示等待UI
        fragment.loadListener.showProgress();
    }

    @Override
    protected Void doInBackground(final String... params) {
        try {
            // Fewer than three arguments throws inside the try, so that too ends as message 900.
            fragment.requestKline(params[0], params[1], params[2]);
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

    protected void onLoadFinished(final Void v) {
        super.onPostExecute(v);

        fragment.loadListener.hideProgress();
        fragment.listener.onDataLoaded();
        Line_k_Fragment.handler.sendEmptyMessageDelayed(902, 300L);
    }
}
