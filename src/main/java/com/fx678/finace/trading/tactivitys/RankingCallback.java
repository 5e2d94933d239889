/*
 * Handles the Retrofit result of the ranking request. Both paths stop the pull-to-refresh spinner,
 * then post a code to the activity: 900 on a network failure, 902 after any response.
 * RankingHandler turns these into a toast or a list refresh.
 */
package com.fx678.finace.trading.tactivitys;

import com.fx678.finace.common.network.RestModel.RestData;
import com.fx678.finace.common.network.RestModel.Ranking;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RankingCallback implements Callback<RestData<Ranking>> {
	final RankingA activity;
	
	RankingCallback(RankingA ranking) {
		this.activity= ranking;
	}
	@Override
	public void success(RestData<Ranking> t, Response response) {
		handleResult(t, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.refreshLayout.setRefreshing(false);
		activity.sendMessage(900);
	}
	
	public void handleResult(RestData<Ranking> model, Response response) {
		activity.refreshLayout.setRefreshing(false);
		// Code "0" marks success and only then replaces rankings; otherwise the server message is
		// shown and the old list stays, but 902 is still sent so the list redraws.
		if(model.code.equals("0")){
			activity.rankings = model.data;
		}else{
			activity.showError(model.msg);
		}
		activity.sendMessage(902);
	}
}
