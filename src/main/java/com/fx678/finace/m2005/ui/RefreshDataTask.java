/*
 * Requests quotes in the background, printing and swallowing any exception. It then sends message
 * 1 so that MainHandler merges the quotes on the UI thread.
 */
package com.fx678.finace.m2005.ui;

import android.os.AsyncTask;

class RefreshDataTask extends AsyncTask<String, Integer, Void> {
    final M2005MainA mainActivity;

    RefreshDataTask(M2005MainA mainA) {
        this.mainActivity = mainA;
    }

    @Override
    protected Void doInBackground(String... params) {
        return this.refreshData(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        this.notifyRefreshed(result);
    }

    protected Void refreshData(String... params) {
        try {
            mainActivity.requestQuotes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void notifyRefreshed(Void result) {
        // Message 1 is sent even when requestQuotes threw.
        super.onPostExecute(result);
        mainActivity.handler.sendEmptyMessage(1);
    }
}
