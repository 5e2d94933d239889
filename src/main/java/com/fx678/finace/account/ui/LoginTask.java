/*
 * Logs in with the activity's context, phone and password and the server time, while the progress
 * dialog is shown. The ApiResult goes to activity.handleLoginResult. Both fields must be set
 * before execute, because they are read on the background thread.
 */
package com.fx678.finace.account.ui;

import android.os.AsyncTask;

import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.user.UserService;

class LoginTask extends AsyncTask<String, Void, ApiResult> {

    final MXXXXLoginA activity;
    private UserService api;

    LoginTask(MXXXXLoginA activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        api = new UserService();
        activity.progressHelper.showProgress(activity.progressDialog, "验证中...");
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return login(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        showResult(result);
    }

    /**
     * The params are ignored; all inputs come from activity fields.
     */
    protected ApiResult login(String... params) {
        return api.login(activity.getContext(), activity.phone, activity.password, TimeKeyUtils.getServerTime(activity));
    }

    protected void showResult(ApiResult result) {
        activity.progressHelper.dismissProgress(activity.progressDialog);
        activity.handleLoginResult(result);
    }

}
