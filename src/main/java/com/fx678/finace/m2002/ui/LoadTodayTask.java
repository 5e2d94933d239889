/*
 * Fetches today's vote statistics for the logo screen; an "error" reply shows a retry message
 * through showError, and any other reply goes to onDataLoaded.
 */
package com.fx678.finace.m2002.ui;

import android.os.AsyncTask;

class LoadTodayTask extends AsyncTask<Void, Void, String> {
    final M2002LogoView owner;

    LoadTodayTask(M2002LogoView owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params) {
        return owner.usdRepository.fetchToday();
    }

    @Override
    protected void onPostExecute(String result) {
        if (result.equals("error")) {
            owner.showError("数据加载失败，请稍候重试");
        } else {
            owner.onDataLoaded(result);
        }
    }
}
