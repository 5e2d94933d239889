/*
 * Fetches today's vote statistics in the background and passes the raw result, unchecked, to the
 * comment page's applyVoteResult.
 */
package com.fx678.finace.m2002.ui;

import android.os.AsyncTask;

class LoadStatisticTask extends AsyncTask<Void, Void, String> {
    final M2002CommentHistory owner;

    LoadStatisticTask(M2002CommentHistory owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params) {
        return owner.usdRepository.fetchToday();
    }

    @Override
    protected void onPostExecute(String result) {
        owner.applyVoteResult(result);
    }
}
