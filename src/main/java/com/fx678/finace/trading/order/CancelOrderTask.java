/*
 * Sends a cancel request off the main thread and reports the outcome. The background step calls
 * tradeClient.cancelOrder with the eight strings OpenPositionsFragment.cancelOrder packs, and any
 * exception becomes a null response. The main-thread step hides the progress dialog and toasts the
 * text describeError gives. On success it also asks refreshHandler to rebuild the position rows.
 */
package com.fx678.finace.trading.order;

import android.os.AsyncTask;
import android.widget.Toast;

class CancelOrderTask extends AsyncTask<String, Void, String> {

    final OpenPositionsFragment owner;

    CancelOrderTask(OpenPositionsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        owner.loadingHelper.show(owner.progressDialog, "订单撤销中...");
    }

    @Override
    protected String doInBackground(String... params)
    {
    	return cancelInBackground(params);
    }

    protected String cancelInBackground(String... params) {
        String response = null;
        try {
            response = owner.tradeClient.cancelOrder(params[0],
                    params[1],
                    params[2],
                    params[3],
                    params[4],
                    params[5],
                    params[6],
                    params[7]);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result)
    {
    	showCancelResult(result);
    }

    protected void showCancelResult(String response)
    {
        super.onPostExecute(response);
        // The fragment may be detached by the time the request returns; then the dialog is left as
        // is and no toast is shown.
        if (owner.getActivity() == null) {
            return;
        }
        owner.loadingHelper.dismiss(owner.progressDialog);

		String errorMessage = owner.errorMessages.describeError(response);

        if (errorMessage != null && "PlaceOrder ok.".equalsIgnoreCase(errorMessage)) {
        	// Message 902 makes PositionsRefreshHandler call refreshPositions, which re-parses the
        	// last fetched rawLines rather than fetching again.
        	owner.refreshHandler.sendEmptyMessage(902);
        }

        Toast.makeText(owner.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
