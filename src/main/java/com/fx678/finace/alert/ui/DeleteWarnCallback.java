/*
 * Handles the server reply to deleting a price alert. On code "0" it shows the server's message,
 * or a default success text if that message is empty, and in both cases calls requestAlertList to
 * reload the alerts. Any other code shows the server's message without reloading, and a network
 * failure shows a failure text.
 */
package com.fx678.finace.alert.ui;

import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DeleteWarnCallback implements Callback<RestModel.CommonResponse> {

    final AlertBoxA alertBox;

    DeleteWarnCallback(AlertBoxA alertBox) {
        this.alertBox = alertBox;
    }

    @Override
    public void success(RestModel.CommonResponse commonResponse, Response response) {
        handleResponse(commonResponse, response);
    }

    public void handleResponse(RestModel.CommonResponse commonResponse, Response response) {
        if ("0".equals(commonResponse.getCode())) {
            if (!"".equals(commonResponse.getMsg())) {
                alertBox.showMessage(commonResponse.getMsg());
                alertBox.requestAlertList();
            } else {
                alertBox.showMessage("价格预警删除成功");
                alertBox.requestAlertList();
            }
        } else {
            alertBox.showMessage(commonResponse.getMsg());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        alertBox.showMessage("价格预警删除失败");
    }
}
