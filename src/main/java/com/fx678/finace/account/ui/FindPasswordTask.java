/*
 * Requests a verification code for activity.phone through findMobilePasswordVerify, using the
 * server time. The progress dialog covers the request, and the result goes to
 * activity.handleCodeResult. The phone number must be set on the activity before execute.
 */
package com.fx678.finace.account.ui;

import android.os.AsyncTask;

import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.user.UserService;

class FindPasswordTask extends AsyncTask<String, Void, ApiResult> {

    final MXXXXFindPswdA activity;
    private UserService api;

    FindPasswordTask(MXXXXFindPswdA activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        api = new UserService();
        activity.progressHelper.showProgress(activity.progressDialog, "请稍等...");
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return findPassword(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        showResult(result);
    }

    /**
     * The params are ignored; the phone number is read from the activity in the background.
     */
    protected ApiResult findPassword(String... params) {

        return api.findMobilePasswordVerify(activity.phone, TimeKeyUtils.getServerTime(activity));

    }

    protected void showResult(ApiResult result) {
        activity.progressHelper.dismissProgress(activity.progressDialog);
        activity.handleCodeResult(result);
    }
}
