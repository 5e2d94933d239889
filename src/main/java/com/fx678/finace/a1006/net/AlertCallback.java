/*
 * A Retrofit callback for the price-alert list request. When the reply's code is "0", it gives the
 * alert list to its PriceAlertLoader and asks the loader to write the alerts to local storage.
 */
package com.fx678.finace.a1006.net;

import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AlertCallback implements Callback<RestModel.PriceWarn> {
	final PriceAlertLoader owner;
	
	AlertCallback(PriceAlertLoader owner) {
		this.owner = owner;
	}
	@Override
	public void success(RestModel.PriceWarn data, Response response) {
		handleResponse(data, response);	
	}

	public void handleResponse(RestModel.PriceWarn data, Response response) {
		if(data.code.equals("0")){
			owner.alerts =  data.warn;
			owner.syncAlerts();
		}
	}

	
	/**
	 * Failures do nothing here, so the local alerts stay as they were.
	 */
	@Override
	public void failure(RetrofitError error) {
	
	}
	
}
