/*
 * Creates the account with createMobileUser, sending activity.phone, password and captcha and the
 * server time, while the progress dialog is shown. The ApiResult goes to
 * activity.handleRegisterResult. Those three fields must be set before execute.
 */
package com.fx678.finace.account.ui;

import android.os.AsyncTask;

import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.user.UserService;

class RegisterTask extends AsyncTask<String, Void, ApiResult> {

    final MXXXXRegisterA activity;
    private UserService api;

    RegisterTask(MXXXXRegisterA activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        api = new UserService();
        activity.progressHelper.showProgress(activity.progressDialog, "请稍等...");
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return register(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        showResult(result);
    }

    /**
     * The params are ignored; every value is read from the activity on the background thread.
     */
    protected ApiResult register(String... params) {
        return api.createMobileUser(activity.phone, activity.password, activity.captcha, TimeKeyUtils
                .getServerTime(activity));
    }

    protected void showResult(ApiResult result) {
        activity.progressHelper.dismissProgress(activity.progressDialog);
        activity.handleRegisterResult(result);
    }
}
