/*
 * Places an order in the background with the first BinaryPositionInfo passed to execute, and keeps
 * that order in a field for the result step. On code 0 it stores the returned balance and sends
 * message 2 with the order, which makes MainHandler show the detail dialog. Any other code shows
 * the server message in a dialog.
 */
package com.fx678.finace.m2005.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.fx678.finace.m2005.position.BinaryPositionInfo;

class FetchRecordTask extends AsyncTask<BinaryPositionInfo, String, String> {
    final M2005MainA mainActivity;
    BinaryPositionInfo order = null;

    FetchRecordTask(M2005MainA mainA) {
        this.mainActivity = mainA;
    }

    @Override
    protected String doInBackground(BinaryPositionInfo... params) {
        return this.fetchRate(params);
    }

    @Override
    protected void onPostExecute(String result) {
        this.handleResult(result);
    }

    protected String fetchRate(BinaryPositionInfo... orders) {
        order = orders[0];
        return mainActivity.positionApi.placeOrder(orders[0]);
    }

    protected void handleResult(String result) {
        super.onPostExecute(result);
        // An "error" result is dropped and no message is shown.
        if (!result.equals("error")) {

            int code = mainActivity.positionApi.parseCode(result);   //get the result code.

            if (code == 0) {
                //update local balance
                mainActivity.balance = mainActivity.positionApi.parseBalance(result);
                Message m = new Message();
                m.what = 2;
                m.obj = order;
                mainActivity.handler.sendMessage(m);
            } else {
                mainActivity.showDialog(mainActivity.positionApi.parseMessage(result));
            }
        }
    }
}
