/*
 * Asks the server to send a registration code to activity.phone through createMobileVerify, using
 * the server time. The progress dialog covers the request, and the ApiResult goes to
 * activity.handleSendCodeResult.
 */
package com.fx678.finace.account.ui;

import android.os.AsyncTask;

import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.user.UserService;

class VerifyCodeTask extends AsyncTask<String, Void, ApiResult> {

    final MXXXXRegisterA activity;
    private UserService api;

    VerifyCodeTask(MXXXXRegisterA activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        api = new UserService();
        activity.progressHelper.showProgress(activity.progressDialog, "请稍等...");
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return sendVerifyCode(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        showResult(result);
    }

    /**
     * The params are ignored; the phone number must already be set on the activity.
     */
    protected ApiResult sendVerifyCode(String... params) {
        return api.createMobileVerify(activity.phone, TimeKeyUtils.getServerTime(activity));
    }

    protected void showResult(ApiResult result) {
        activity.progressHelper.dismissProgress(activity.progressDialog);
        activity.handleSendCodeResult(result);
    }

}
