/*
 * Captures the activity screen into a file and shares it once it is saved. onPreExecute runs on
 * the main thread, builds the file path from the storage directory and the current time in
 * seconds, and takes the bitmap. captureScreen writes the file on a worker thread and records
 * success in the activity. shareIfSaved then starts a ShareTask that reports to the activity's
 * handler.
 */
package com.fx678.finace.m1006.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.fx678.finace.common.launcher.FileUtils;
import com.fx678.finace.share.task.ShareTask;

class ScreenShotTask extends AsyncTask<String, Void, Void> {
    Bitmap screenshot = null;
    FileUtils screenShotUtil;
    final M1006FA activity;

    ScreenShotTask(M1006FA activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... title) {
        return captureScreen(title);
    }

    @Override
    protected void onPostExecute(Void result) {
        shareIfSaved(result);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        screenShotUtil = new FileUtils();
        // Time in whole seconds: 1700000000123 ms gives "screen_share_1700000000.jpg", so two
        // captures in the same second get the same name.
        activity.screenshotPath = screenShotUtil.getStorageDir(activity.getActivityContext()) + "/screen_share_" + System.currentTimeMillis() / 1000 + ".jpg";

        Toast.makeText(activity.getActivityContext(), "正在截屏，请稍候...", Toast.LENGTH_SHORT).show();

        // The bitmap is taken here on the main thread, where views are drawn; only writing the
        // file is left to the worker thread.
        screenshot = screenShotUtil.takeScreenShot((Activity) activity.getActivityContext());

    }

    protected Void captureScreen(String... title) {

        activity.shareDate = title[0];
        try {
            // Without mounted external storage nothing is written and the flag stays false, so no
            // share follows.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                screenShotUtil.saveBitmap(screenshot, activity.screenshotPath);
                activity.screenshotSaved = true;
            } else {
                activity.screenshotSaved = false;
            }
        } catch (Exception e) {
            // Any error while saving also clears the flag.
            activity.screenshotSaved = false;
            e.printStackTrace();
        }
        return null;
    }

    protected void shareIfSaved(Void result) {
        super.onPostExecute(result);
        // 图片保存成功之后分享
        if (activity.screenshotSaved) {
            new ShareTask(activity.getActivityContext(), activity.handler, "image", "share", activity.shareDate, activity.screenshotPath, 2, activity.shareContent).share();
        }
    }

}
