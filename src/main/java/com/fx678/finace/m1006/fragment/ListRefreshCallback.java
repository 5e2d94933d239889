/*
 * Handles the Retrofit result of USDataFragment's load: on code "0" it clears the old list, stores
 * the new one in fragment.items and posts 902; on any other code it shows the server message. In
 * every case the refresh spinner is stopped, and a failure posts 900.
 */
package com.fx678.finace.m1006.fragment;

import android.widget.Toast;

import com.fx678.finace.common.network.RestModel;
import com.fx678.finace.m1006.data.EconomicRelease;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ListRefreshCallback implements Callback {

    final USDataFragment fragment;

    ListRefreshCallback(USDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object t, Response response) {
        // Unchecked cast; the response body must be a RestData of EconomicRelease.
        handleResult((RestModel.RestData<EconomicRelease>) t, response);
    }

    public void handleResult(RestModel.RestData<EconomicRelease> RestData, Response response) {
        if (RestData.code.equals("0")) {
            // The old list is cleared before it is replaced, since the adapter reads
            // fragment.items directly.
            if (fragment.items != null) fragment.items.clear();
            fragment.items = RestData.data;
            fragment.sendHandlerMessage(902);
        } else {
            Toast.makeText(fragment.getActivity(), RestData.msg, Toast.LENGTH_SHORT).show();
        }
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.sendHandlerMessage(900);
    }
}
