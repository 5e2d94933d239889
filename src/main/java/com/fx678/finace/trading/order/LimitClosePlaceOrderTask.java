/*
 * Submits a limit close order in the background. onPreExecute shows the owner's progress dialog,
 * and doInBackground passes the ten string parameters in order to tradeClient.placeOrder.
 * onPostExecute dismisses the dialog and shows the translated reply. On success it also broadcasts
 * a host-change notice and finishes the activity.
 */
package com.fx678.finace.trading.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * 指价平仓任务
 */
class LimitClosePlaceOrderTask extends AsyncTask<String, Void, String> {
	final LimitCloseFragment owner;

	LimitClosePlaceOrderTask(LimitCloseFragment owner) {
		this.owner = owner;
	}

	@Override
	protected String doInBackground(String... params) {

		String response = null;

		try {

			/*
			 * 发起平仓请求
			 */

			response = owner.tradeClient.placeOrder(params[0], params[1],
					params[2], params[3], params[4], params[5], params[6], params[7],
					params[8], params[9]);

		} catch (Exception e) {
			// On an exception, message 900 is sent from the worker thread and null is returned;
			// describeError turns null into a no-response message.
			e.printStackTrace();
			// 平仓失败通知
			owner.sendMessageWhat(900);
		}
		return response;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// 弹出进度对话框
		owner.loadingHelper.showProgress(owner.progressDialog, "订单提交中...");

	}

	@Override
	protected void onPostExecute(String result) {
		onOrderResult(result);
	}

	protected void onOrderResult(String result) {
		super.onPostExecute(result);
		// When the fragment is detached, this returns early, so the dialog is not dismissed and no
		// toast appears.
		if (owner.getActivity() == null) {
			return;
		}

		// 关闭对话框
		owner.loadingHelper.dismissProgress(owner.progressDialog);

		// 解析返回结果
		String message = owner.errorMessages.describeError(result);

		Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT).show();

		if (message != null && "PlaceOrder ok.".equalsIgnoreCase(message)) {

			// 通知
			Intent intent = new Intent();
			intent.setAction("android.intent.action.fx678trading.tmainchangehost");
			intent.putExtra("changehost", "marketopenok");
			Toast.makeText(owner.getActivity(), "指价平仓成功", Toast.LENGTH_SHORT)
					.show();
			owner.getActivity().sendBroadcast(intent);

			// 关闭窗口
			owner.getActivity().finish();

		}
	}

}
