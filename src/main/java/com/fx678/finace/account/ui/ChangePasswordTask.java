/*
 * Changes the password in the background for MXXXXChangePswd. Before the work it shows the
 * activity's progress dialog; in the background it calls modifyPassword with the token and user_id
 * from the activity's prefs, params[0] and the server time; afterwards it hides the dialog and
 * passes the ApiResult to activity.handleResult.
 */
package com.fx678.finace.account.ui;

import android.os.AsyncTask;

import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.user.UserService;

class ChangePasswordTask extends AsyncTask<String, Void, ApiResult> {

    final MXXXXChangePswd activity;
    private UserService api;

    ChangePasswordTask(MXXXXChangePswd activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        api = new UserService();
        activity.progressHelper.showProgress(activity.progressDialog, "验证中...");
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return changePassword(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        showResult(result);
    }

    /**
     * params[0] is the new password; running the task without an argument throws.
     */
    protected ApiResult changePassword(String... params) {
        return api.modifyPassword(activity.prefs.getString("token", ""),
                activity.prefs.getString("user_id", ""), params[0],
                TimeKeyUtils.getServerTime(activity));
    }

    protected void showResult(ApiResult result) {
        activity.progressHelper.dismissProgress(activity.progressDialog);
        activity.handleResult(result);
    }
}
