/*
 * Sends the logout request for MXXXXUserA with the user_id and token from its prefs and the server
 * time. The task has no onPostExecute, so the returned string is never used.
 */
package com.fx678.finace.account.ui;

import android.os.AsyncTask;

import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.user.UserService;

class LogoutTask extends AsyncTask<String, Void, String> {

    final MXXXXUserA activity;
    private UserService api;

    LogoutTask(MXXXXUserA activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        api = new UserService();
    }

    @Override
    protected String doInBackground(String... params) {
        return requestLogout(params);
    }

    /**
     * Ignores params; all request values come from the activity.
     */
    protected String requestLogout(String... params) {
        return api.logout(activity.prefs.getString("user_id", ""),
                activity.prefs.getString("token", ""),TimeKeyUtils.getServerTime(activity));
    }

}
