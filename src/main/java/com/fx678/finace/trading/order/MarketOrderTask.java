/*
 * Places a market order for OrderFragment off the main thread. onPreExecute creates the
 * TradeClient for the fragment's market and shows a progress dialog. doInBackground sends seven
 * string parameters through placeMarketOrder. onPostExecute dismisses the dialog and toasts the
 * translated result. A successful result broadcasts a host-change intent and finishes the
 * activity.
 */
package com.fx678.finace.trading.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.fx678.finace.trading.remote.TradeClient;

class MarketOrderTask extends AsyncTask<String, Integer, String> {

    final OrderFragment owner;
    private TradeClient tradeClient;

    MarketOrderTask(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground(String... params) {
        return this.placeOrder(params);
    }

    @Override
    protected void onPostExecute(String result) {
        this.showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.tradeClient = new TradeClient(this.owner.getActivity(), this.owner.marketCode);
        this.owner.loadingHelper.showProgress(this.owner.progressDialog, "订单提交中...");
    }

    protected String placeOrder(String... params) {
        String result = null;

        try {
            // The seven parameters arrive in the order submitOrder builds them: action, code,
            // quantity, price, direction, username, token.
            result = this.tradeClient.placeMarketOrder(params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure posts 900 to the fragment's handler and returns null, which showResult
            // still hands to describeError.
            OrderFragment.postMessage(this.owner, 900);
        }

        return result;
    }

    protected void showResult(String result) {
        super.onPostExecute(result);
        // getActivity is null once the fragment is detached, and then the dialog, toast and
        // broadcast are all skipped.
        if (this.owner.getActivity() != null) {
            this.owner.loadingHelper.dismissProgress(this.owner.progressDialog);
            String message = this.owner.errorMessages.describeError(result);
            Toast.makeText(this.owner.getActivity(), message, Toast.LENGTH_SHORT).show();
            // Success is recognised only when the translated message equals "PlaceOrder ok."
            // ignoring case. The broadcast then carries "marketopenok" as its changehost extra.
            if (message != null && "PlaceOrder ok.".equalsIgnoreCase(message)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.fx678trading.tmainchangehost");
                intent.putExtra("changehost", "marketopenok");
                this.owner.getActivity().sendBroadcast(intent);
                this.owner.getActivity().finish();
            }

        }
    }
}
