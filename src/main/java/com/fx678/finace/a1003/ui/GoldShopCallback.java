/*
 * Retrofit callback for the shop-list request. On success it stores the returned shops on the
 * activity and refreshes its adapter; on failure it shows a toast. Both paths hide the progress
 * view.
 */
package com.fx678.finace.a1003.ui;

import android.view.View;
import android.widget.Toast;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import com.fx678.finace.a1003.model.GoldShopListResponse;

class GoldShopCallback implements Callback<GoldShopListResponse> {
    final GoldShopListA activity;

    GoldShopCallback(GoldShopListA activity) {
        this.activity = activity;
    }

    @Override
    public void success(GoldShopListResponse goldShopListResponse, Response response) {
        showShopList(goldShopListResponse, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.progressView.setVisibility(View.GONE);
        // The toast says loading failed and asks the user to retry later.
        Toast.makeText(activity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示接口返回的内容
     *
     * @param goldShopListResponse 接口返回的数据
     */
    public void showShopList(GoldShopListResponse goldShopListResponse, Response response) {
        activity.progressView.setVisibility(View.GONE);
        // Replaces the whole list; the adapter reads activity.shops directly, so notifying it is
        // enough to redraw.
        activity.shops = goldShopListResponse.getShops();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
