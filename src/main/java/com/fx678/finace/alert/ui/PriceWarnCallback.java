/*
 * On a code "0" reply, stores the server's warn list in AlertBoxA.serverAlerts and calls
 * refreshAlerts to redraw from it. A non-zero code or a network failure leaves the previous list
 * and screen untouched.
 */
package com.fx678.finace.alert.ui;

import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PriceWarnCallback implements Callback<RestModel.PriceWarn> {

    final AlertBoxA alertBox;

    PriceWarnCallback(AlertBoxA alertBox) {
        this.alertBox = alertBox;
    }

    @Override
    public void success(RestModel.PriceWarn priceWarn, Response response) {
        handleWarn(priceWarn, response);
    }

    public void handleWarn(RestModel.PriceWarn priceWarn, Response response) {
        if (priceWarn.code.equals("0")) {
            alertBox.serverAlerts = priceWarn.warn;
            alertBox.refreshAlerts();
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
