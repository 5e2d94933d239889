/*
 * Measures the gap between server and device clocks and stores it for other code to read.
 * onPreExecute creates the prefs editor and network helper on the UI thread before the background
 * fetch uses them. The fetched text is parsed as Unix seconds, and the result is saved under
 * "unixtime" and "unixtimedif" in "htsetting". Then UpdateChecker.notifyUpdate is called from the
 * background thread.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

class ServerTimeSyncTask extends AsyncTask<String, String, String> {

    final UpdateChecker updateChecker;
    private NetworkUtil httpHelper;
    private SharedPreferences.Editor editor;
    @Override
    protected String doInBackground(String[] params) {
        return syncServerTime(params);
    }

    @Override
    protected void onPostExecute(String result) {
        finishSync(result);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        editor = updateChecker.context.getSharedPreferences("htsetting", Context.MODE_MULTI_PROCESS).edit();
        httpHelper = new NetworkUtil();
    }
    ServerTimeSyncTask(UpdateChecker updatechecker) {     super();     updateChecker = updatechecker;
    }
    /**
     * Params are ignored, and it always returns null.
     */
    protected String syncServerTime(String... params) {
        String unixTime = httpHelper.fetchString("http://market.example/unixtime.php");
        int timeDiff;
        int serverTime = 0;
        boolean validTime = false;
        // A null reply or non-numeric text leaves validTime false and takes the fallback branch.
        if (unixTime != null) {
            unixTime = unixTime.trim();
            try {
                serverTime = Integer.parseInt(unixTime);
                validTime = true;
            } catch (NumberFormatException e) {
                validTime = false;
            }
        }
        if (validTime) {
            // A positive value means the server is ahead, e.g. server 1000000100 minus local
            // 1000000000 stores 100.
            timeDiff = serverTime - (int)(System.currentTimeMillis() / 1000L);
            editor.putString("unixtime", unixTime);
            editor.putInt("unixtimedif", timeDiff);
        } else {
            // On failure the local time is stored with a zero offset, so readers act as if the
            // clocks agree.
            timeDiff = 0;
            editor.putString("unixtime", String.valueOf(System.currentTimeMillis() / 1000L));
            editor.putInt("unixtimedif", timeDiff);
        }
        // commit writes synchronously, which is acceptable here because this runs off the UI
        // thread.
        editor.commit();
        updateChecker.notifyUpdate();
        return null;
    }
    protected void finishSync(String s) {
        super.onPostExecute(s);
    }
}
