/*
 * Retrofit callback for an avatar upload. When the reply's code is "0", it asks the user screen to
 * download the avatar from the URL given at construction. A null reply, any other code and network
 * failures all do nothing.
 */
package com.fx678.finace.account.ui;

import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * avatar upload callback
 */
class AvatarUploadCallback implements Callback {

    final MXXXXUserA userActivity;
    final String avatarUrl;

    AvatarUploadCallback(MXXXXUserA userActivity, String avatarUrl) {
        this.userActivity = userActivity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void success(Object o, Response response) {
        // Casts the body to the common response type, so a body of any other type throws a
        // ClassCastException here.
        handleUploadResponse((RestModel.CommonResponse) o, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        //do nothing
    }

    public void handleUploadResponse(RestModel.CommonResponse response, Response httpResponse) {
        if (response != null && "0".equals(response.getCode())) {
            userActivity.downloadAvatar(avatarUrl);
        }
    }
}
