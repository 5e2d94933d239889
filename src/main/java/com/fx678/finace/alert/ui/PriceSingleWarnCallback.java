/*
 * Brings the local alert store in line with the server's settings for the single instrument that
 * AlertPriceA is editing. On code "0" it builds an AlertPrice from AlertPriceA's exchange, code,
 * name and df plus the server's up, down and rate values, then inserts or updates that record by
 * code. On any other code it deletes the stored record. Success, error and network failure all end
 * by posting message 902 to AlertPriceA.handler after 500 ms.
 */
package com.fx678.finace.alert.ui;

import com.fx678.finace.MyApplication;
import com.fx678.finace.common.network.RestModel;
import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.data.RateChange;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PriceSingleWarnCallback implements Callback<RestModel.PriceSingleWarn> {

    final AlertPriceA alertPrice;

    PriceSingleWarnCallback(AlertPriceA alertPrice) {
        this.alertPrice = alertPrice;
    }

    @Override
    public void success(RestModel.PriceSingleWarn priceWarn, Response response) {
        handleSingleWarn(priceWarn, response);
    }

    public void handleSingleWarn(RestModel.PriceSingleWarn priceSingleWarn, Response response) {
        if ("0".equals(priceSingleWarn.code)) {
            MyApplication.logger.log("SUCCESS");
            RateChange rate = priceSingleWarn.warn;
            // 存入本地数据库
            AlertPrice alertPrice_temp = new AlertPrice(); // 保存的时候改为AlertPrice当中的原始数据
            alertPrice_temp.setKey(this.alertPrice.exchange);
            alertPrice_temp.setCode(this.alertPrice.code);
            alertPrice_temp.setName(this.alertPrice.name);
            alertPrice_temp.setDf(this.alertPrice.df);
            alertPrice_temp.setAlertAbove(rate.up);
            alertPrice_temp.setAlertBelow(rate.down);
            alertPrice_temp.setAlertChange100(rate.rate);
            // A threshold of "0" means that alert is off. For example, up "1850" with down "0"
            // stores the above alert as active and the below alert as inactive.
            alertPrice_temp.setAlertAboveState(!rate.up.equals("0"));
            alertPrice_temp.setAlertBelowState(!rate.down.equals("0"));
            alertPrice_temp.setAlertChange100State(!rate.rate.equals("0"));

            // The dao is opened before the lookup and closed after the write, so the whole
            // check-then-write runs on one open connection.
            this.alertPrice.dao.open();
            if (this.alertPrice.dao.hasAlert(this.alertPrice.code) == true) { // 判断保存的数据当中，是否有重复
                this.alertPrice.dao.updateAlert(this.alertPrice.code, alertPrice_temp);
            } else {
                this.alertPrice.dao.insertAlert(alertPrice_temp);
            }

            this.alertPrice.dao.close();
        } else {
            MyApplication.logger.log("fail");
            // 存入本地数据库
            AlertPrice alertPrice_temp = new AlertPrice(); // 保存的时候改为AlertPrice当中的原始数据
            alertPrice_temp.setKey(this.alertPrice.exchange);
            alertPrice_temp.setCode(this.alertPrice.code);
            alertPrice_temp.setName(this.alertPrice.name);
            alertPrice_temp.setDf(this.alertPrice.df);
            alertPrice_temp.setAlertAbove("0");
            alertPrice_temp.setAlertBelow("0");
            alertPrice_temp.setAlertChange100("0");
            alertPrice_temp.setAlertAboveState(false);
            alertPrice_temp.setAlertBelowState(false);
            alertPrice_temp.setAlertChange100State(false);

            this.alertPrice.dao.open();
            if (this.alertPrice.dao.hasAlert(this.alertPrice.code) == true) { // 判断保存的数据当中，是否有重复
                // The delete is keyed by exchange and code while hasAlert checks code alone, so
                // the second check writes the zeroed record only if hasAlert still finds this code
                // after the delete.
                this.alertPrice.dao.deleteAlert(this.alertPrice.exchange, this.alertPrice.code);
                MyApplication.logger.log("11111111111");
            }
            if (this.alertPrice.dao.hasAlert(this.alertPrice.code) == true) {
                this.alertPrice.dao.updateAlert(this.alertPrice.code, alertPrice_temp);
            }
            this.alertPrice.dao.close();
        }

        this.alertPrice.handler.sendEmptyMessageDelayed(902, 500); // 刷新界面
    }

    @Override
    public void failure(RetrofitError error) {
        this.alertPrice.handler.sendEmptyMessageDelayed(902, 500); // 刷新界面
    }
}
