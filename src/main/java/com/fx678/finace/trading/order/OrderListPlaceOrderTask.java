/*
 * Order request for OrderListFragment. onPreExecute shows the fragment's progress dialog, and
 * placeOrderRequest sends ten string parameters to tradeClient.placeOrder on the worker thread.
 * showResult then dismisses the dialog, posts 902 to the fragment's handler on success, and shows
 * the translated reply.
 */
package com.fx678.finace.trading.order;

import android.os.AsyncTask;
import android.widget.Toast;

class OrderListPlaceOrderTask extends AsyncTask<String, Integer, String> {

    final OrderListFragment fragment;

    OrderListPlaceOrderTask(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(String... params) {
        return placeOrderRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.loadingHelper.showProgress(fragment.progressDialog, "订单提交中...");
    }
    
    /**
     * The ten values map one to one onto placeOrder, whose sixth and seventh parameters are
     * stop-loss and take-profit.
     */
    protected String placeOrderRequest(String... params) {
        String entrySpec = null;

        try {
            entrySpec = fragment.tradeClient.placeOrder(
                    params[0],  // action
                    params[1],  // code
                    params[2],  // units
                    params[3],  // keepPrice
                    params[4],  // buySell
                    params[5],  // sl
                    params[6],  // tp
                    params[7],  // ticketId
                    params[8],  // userName
                    params[9]); // token
        } catch (Exception e) {
            // Exceptions are swallowed and null is returned; describeError reports null as no
            // server response.
            e.printStackTrace();
        }
        return entrySpec;
    }

    protected void showResult(String result) {
        super.onPostExecute(result);
        // A detached fragment gets no dismissal, no 902 and no toast.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.loadingHelper.dismissProgress(fragment.progressDialog);

        String errorMessage = fragment.errorMessages.describeError(result);
        if ( errorMessage != null && "PlaceOrder ok.".equalsIgnoreCase(errorMessage) ) {
            // 902 is posted only when the reply becomes "PlaceOrder ok.", which happens when the
            // trimmed reply is "0" or starts with "0|".
            fragment.handler.sendEmptyMessage(902);
        }
        Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
