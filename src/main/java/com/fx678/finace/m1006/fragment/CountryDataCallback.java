/*
 * Retrofit callback for the country indicator request. When the response code is "0", it replaces
 * the fragment's country list and posts 902 so the fragment's handler builds the country buttons;
 * any other code shows the server's message as a toast. A failed request posts 900 instead. In
 * every case the pull-to-refresh spinner is stopped.
 */
package com.fx678.finace.m1006.fragment;

import android.widget.Toast;

import com.fx678.finace.common.network.RestModel.RestData;
import com.fx678.finace.m1006.data.EconomicIndicators;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CountryDataCallback implements Callback<RestData<EconomicIndicators>> {
	final M1006CountryF fragment;
	CountryDataCallback(M1006CountryF f) {
		fragment = f;
	}
	@Override
	public void success(RestData<EconomicIndicators> data, Response response) {
		handleCountryResult(data, response);
	}
	public void handleCountryResult(RestData<EconomicIndicators> results, Response response) {
		if(results.code.equals("0")) {
			if(fragment.countries!=null) {
				fragment.countries.clear();
			}		
			fragment.countries = results.data;
			fragment.sendMessage(902);
		}else{
			Toast.makeText(fragment.getActivity(), results.msg, Toast.LENGTH_SHORT).show();
		}
		fragment.refreshLayout.setRefreshing(false);
	}
	@Override
	public void failure(RetrofitError e) {
		fragment.refreshLayout.setRefreshing(false);
		fragment.sendMessage(900);
	}
}
