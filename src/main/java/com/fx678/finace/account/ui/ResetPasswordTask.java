/*
 * Resets the password with findMobilePassword, sending activity.phone, activity.code and the
 * server time. The progress dialog covers the request, and the ApiResult goes to
 * activity.handleResetResult. Both fields must be set on the activity before execute.
 */
package com.fx678.finace.account.ui;

import android.os.AsyncTask;

import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.user.UserService;

class ResetPasswordTask extends AsyncTask<String, Void, ApiResult> {

    final MXXXXFindPswdA activity;
    private UserService api;

    ResetPasswordTask(MXXXXFindPswdA activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        api = new UserService();
        activity.progressHelper.showProgress(activity.progressDialog, "请稍等...");
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return resetPassword(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        showResult(result);
    }

    /**
     * The params are ignored; phone and code are read from the activity when the background thread
     * runs.
     */
    protected ApiResult resetPassword(String... params) {

        return api.findMobilePassword(activity.phone, activity.code, TimeKeyUtils.getServerTime(activity));

    }

    protected void showResult(ApiResult result) {
        activity.progressHelper.dismissProgress(activity.progressDialog);
        activity.handleResetResult(result);
    }
}
