/*
 * Handles the Retrofit result of BankFragment's load: on code "0" it clears the old banks list,
 * replaces it with the returned data and posts 902, which redraws the list. Any other code shows
 * the server message. The spinner stops on success and on failure, and a failure posts 900.
 */
package com.fx678.finace.m1006.fragment;

import android.widget.Toast;

import com.fx678.finace.common.network.RestModel;
import com.fx678.finace.m1006.data.BankItem;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PanelRefreshCallback implements Callback {

    final BankFragment fragment;

    PanelRefreshCallback(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object t, Response response) {
        // Unchecked cast; the response body must be a RestData of BankItem.
        handleResult((RestModel.RestData<BankItem>) t, response);
    }

    public void handleResult(RestModel.RestData<BankItem> RestData, Response response) {
        if (RestData.code.equals("0")) {
            // DetailListAdapter reads fragment.banks directly, so the list is swapped here before
            // 902 asks for a redraw.
            if (fragment.banks != null) fragment.banks.clear();
            fragment.banks = RestData.data;
            fragment.sendMessage(902);
        } else {
            Toast.makeText(fragment.getActivity(), RestData.msg, Toast.LENGTH_SHORT).show();
        }
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.sendMessage(900);
    }
}
