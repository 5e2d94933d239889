/*
 * Handles the feedback request result, and both paths re-enable the submit button. A response code
 * of "0" shows thanks and closes the screen. Other codes show the server message or a generic
 * failure text, and a network error shows its own message.
 */
package com.fx678.finace.m1011.ui;

import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 意见反馈提交结果：成功关闭页面，否则提示原因
 */
class SuggestCallback implements Callback<RestModel.CommonResponse> {

    final SuggestA activity;

    SuggestCallback(SuggestA activity) {
        this.activity = activity;
    }

    @Override
    public void success(RestModel.CommonResponse response, Response httpResponse) {
        activity.submitButton.setEnabled(true);
        if (response != null && "0".equals(response.getCode())) {
            activity.showToast("提交成功，谢谢您的反馈");
            activity.finish();
        } else {
            // Falls back to the generic text when the body or its message is null.
            activity.showToast(response == null || response.getMsg() == null ? "提交失败" : response.getMsg());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.submitButton.setEnabled(true);
        activity.showToast("提交失败，网络连接异常");
    }
}
