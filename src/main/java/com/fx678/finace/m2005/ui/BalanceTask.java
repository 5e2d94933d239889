/*
 * Fetches the user's info off the UI thread, then on the UI thread stores the parsed balance in
 * the main activity. It stores 10000 instead when the request returns "error" or a nonzero code.
 * pendingIndex is set to the balance string's length, and message 6 asks MainHandler to write the
 * balance to shared preferences.
 */
package com.fx678.finace.m2005.ui;

import android.os.AsyncTask;

class BalanceTask extends AsyncTask<Void, Integer, String> {
    final M2005MainA mainActivity;

    BalanceTask(M2005MainA mainA) {
        this.mainActivity = mainA;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return this.fetchBalance(voids);
    }

    @Override
    protected void onPostExecute(String result) {
        this.handleBalance(result);
    }

    protected String fetchBalance(Void... params) {
        return mainActivity.positionApi.fetchUserInfo();
    }

    protected void handleBalance(String result) {
        super.onPostExecute(result);
        if (!result.equals("error")) {
            int code = mainActivity.positionApi.parseCode(result);   //get the result code.
            if (code == 0) {    //success, update local balance.
                mainActivity.balance = mainActivity.positionApi.parseBalance(result);
                // String.valueOf on a String returns the same text, so this is just the length of
                // the balance.
                mainActivity.pendingIndex = String.valueOf(mainActivity.balance).length();
            } else {
                mainActivity.balance = "10000";
                mainActivity.pendingIndex = String.valueOf(mainActivity.balance).length();
            }
        } else {
            mainActivity.balance = "10000";
            mainActivity.pendingIndex = String.valueOf(mainActivity.balance).length();
        }
        mainActivity.handler.sendEmptyMessage(6);       //onto SP
    }
}
