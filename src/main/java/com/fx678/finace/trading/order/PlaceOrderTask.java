/*
 * Submits an order through tradeClient.placeOrder off the main thread, with a progress dialog
 * shown while it runs. On an exception the owner gets message 900 and the response becomes a fixed
 * error text. Back on the main thread the reply passes through describeError and is shown as a
 * toast. A success also broadcasts a refresh intent and closes the activity.
 */
package com.fx678.finace.trading.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

class PlaceOrderTask extends AsyncTask<String, Void, String>
{
	final MarketCloseFragment owner;

	PlaceOrderTask(MarketCloseFragment owner)
	{
		this.owner = owner;
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		owner.loadingHelper.show(owner.progressDialog, "订单提交中...");
	}

	@Override
	protected String doInBackground(String... params)
	{
		return placeOrderInBackground(params);
	}

	protected String placeOrderInBackground(String... params)
	{
		String response = null;
		try
		{
			response = owner.tradeClient.placeOrder(params[0], // action
					params[1], // code
					params[2], // units
					params[3], // price
					params[4], // type
					params[5], // ticketid
					params[6], // username
					params[7]); // token
		}
		catch (Exception e)
		{
			e.printStackTrace();
			owner.sendMessage(900);
			response = "获取数据异常";
		}
		return response;

	}

	@Override
	protected void onPostExecute(String result)
	{
		showResult(result);
	}

	protected void showResult(String response)
	{
		super.onPostExecute(response);
		// A detached fragment gets neither the dialog dismissal nor any toast.
		if (owner.getActivity() == null) {
			return;
		}
		owner.loadingHelper.dismiss(owner.progressDialog);

		String errorMessage = owner.errorMessages.describeError(response);
		Toast.makeText(owner.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();

		// Success is recognised only when describeError returns "PlaceOrder ok." in any letter
		// case.
		if (errorMessage != null && "PlaceOrder ok.".equalsIgnoreCase(errorMessage))
        {
            Intent positionRefresh = new Intent();
            positionRefresh
                    .setAction("android.intent.action.fx678trading.tmainchangehost");
            positionRefresh.putExtra("changehost",
                    "marketopenok");                  
            
            Toast.makeText(owner.getActivity(), "市价平仓成功", Toast.LENGTH_SHORT).show();
            // The broadcast goes out before finish, while getActivity still returns the activity;
            // receivers of that action get changehost set to marketopenok.
            owner.getActivity().sendBroadcast(positionRefresh);
            owner.getActivity().finish();
        }

	}
}
