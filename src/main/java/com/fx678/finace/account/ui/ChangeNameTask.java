/*
 * Changes the user's name in the background for MXXXXChangeName. Before the work it shows the
 * activity's progress dialog; in the background it calls modifyName with the token and user_id
 * from the activity's prefs, the new name and the server time; afterwards it hides the dialog and
 * hands the ApiResult to activity.handleResult.
 */
package com.fx678.finace.account.ui;

import android.os.AsyncTask;

import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.user.UserService;

class ChangeNameTask extends AsyncTask<String, Void, ApiResult> {

    final MXXXXChangeName activity;
    private UserService api;

    ChangeNameTask(MXXXXChangeName activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // Created on the UI thread before doInBackground, which uses it.
        api = new UserService();
        activity.progressHelper.showProgress(activity.progressDialog, "验证中...");
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return requestChange(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        showResult(result);
    }

    /**
     * params[0] is the new name; running the task without an argument throws
     * ArrayIndexOutOfBoundsException.
     */
    protected ApiResult requestChange(String... params) {
        return api.modifyName(activity.prefs.getString("token", ""),
                activity.prefs.getString("user_id", ""), params[0],
                TimeKeyUtils.getServerTime(activity));
    }

    protected void showResult(ApiResult result) {
        activity.progressHelper.dismissProgress(activity.progressDialog);
        activity.handleResult(result);
    }
}
