/*
 * Loads the user's balance for the personal center screen, showing the loading bar before the
 * background fetch and hiding it when the fetch returns. A result with code 0 stores the parsed
 * balance, while an "error" result or any other code stores 10000. Message 5 then asks
 * CenterHandler to show the value.
 */
package com.fx678.finace.m2005.ui;

import android.os.AsyncTask;
import android.view.View;

class CenterBalanceTask extends AsyncTask<Void, Integer, String> {
    final M2005PersonalCenter personalCenter;

    CenterBalanceTask(M2005PersonalCenter fragmentActivity) {
        this.personalCenter = fragmentActivity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return this.fetchBalance(params);
    }

    @Override
    protected void onPostExecute(String result) {
        this.handleBalance(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        personalCenter.loadingBar.setVisibility(View.VISIBLE);
    }

    protected String fetchBalance(Void... params) {
        return personalCenter.positionApi.fetchUserInfo();
    }

    protected void handleBalance(String result) {
        super.onPostExecute(result);
        personalCenter.loadingBar.setVisibility(View.GONE);
        if (!result.equals("error")) {
            int code = personalCenter.positionApi.parseCode(result);   //get the result code.
            if (code == 0) {
                personalCenter.balance = personalCenter.positionApi.parseBalance(result);
            } else {
                personalCenter.balance = "10000";
            }
        } else {
            personalCenter.balance = "10000";
        }
        // CenterHandler shows the balance only when it is not empty.
        personalCenter.handler.sendEmptyMessage(5);
    }
}
