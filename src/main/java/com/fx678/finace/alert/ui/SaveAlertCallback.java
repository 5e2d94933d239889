/*
 * Handles the server reply to saving a price alert. On code "0" it shows the server's message, or
 * a default success text if that message is empty, then finishes the hosting activity. Any other
 * code shows the server's message and keeps the screen open. A network failure shows a failure
 * text and leaves the form in place.
 */
package com.fx678.finace.alert.ui;

import android.support.v7.app.AppCompatActivity;

import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SaveAlertCallback implements Callback<RestModel.CommonResponse> {

    final AlertPriceA alertPrice;

    SaveAlertCallback(AlertPriceA alertPrice) {
        this.alertPrice = alertPrice;
    }

    @Override
    public void success(RestModel.CommonResponse commonResponse, Response response) {
        handleSaveResponse(commonResponse, response);
    }

    public void handleSaveResponse(RestModel.CommonResponse commonResponse, Response response) {
        if ("0".equals(commonResponse.getCode())) {
            if (!"".equals(commonResponse.getMsg())) {
                this.alertPrice.showMessage(commonResponse.getMsg());
            } else {
                this.alertPrice.showMessage("价格预警设置成功");
            }
            ((AppCompatActivity) this.alertPrice.getActivity()).finish();
        } else {
            this.alertPrice.showMessage(commonResponse.getMsg());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.alertPrice.showMessage("价格预警设置失败");
    }
}
