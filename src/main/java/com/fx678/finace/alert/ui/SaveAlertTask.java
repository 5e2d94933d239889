/*
 * Runs AlertPriceA.loadQuote with the first key off the UI thread, printing and swallowing any
 * exception, including the one raised when no key is passed. It then posts message 902 to
 * AlertPriceA.handler from onPostExecute, so the refresh is sent even when loading failed.
 */
package com.fx678.finace.alert.ui;

import android.os.AsyncTask;

class SaveAlertTask extends AsyncTask<String, Object, Void> {

    final AlertPriceA alertPrice;

    SaveAlertTask(AlertPriceA alertPrice) {
        this.alertPrice = alertPrice;
    }

    @Override
    protected Void doInBackground(String... params) {
        return uploadAlert(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        finishUpload(aVoid);
    }

    protected Void uploadAlert(String... keys) {
        try {
            this.alertPrice.loadQuote(keys[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void finishUpload(Void v) {
        super.onPostExecute(v);
        this.alertPrice.handler.sendEmptyMessage(902); // 刷新界面
    }
}
