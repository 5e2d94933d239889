/*
 * Turns the numeric messages from the download task and dialog listeners into UI work on the
 * thread that created it. Code 1 updates progress, 2 opens the dialog and starts a download, 3
 * reports failure and 4 installs.
 */
package com.fx678.finace.common.launcher;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadHandler extends Handler {
    final UpdateChecker updateChecker;

    DownloadHandler(UpdateChecker updatechecker)
    {
        // The no-argument Handler constructor binds to the creating thread's looper, so background
        // sends are handled on that thread.
        super();
        updateChecker = updatechecker;
    }
    public void handleMessage(Message message) {
        if (message.what == 1) {
            updateChecker.progressBar.setProgress(updateChecker.downloadProgress);
        } else if (message.what == 2) {
            updateChecker.showDownloadDialog();
            ApkDownloadTask apkdownloadtask = new ApkDownloadTask(updateChecker);
            // From API 11, plain execute runs tasks one at a time, so the thread pool keeps this
            // download from waiting behind other AsyncTasks.
            if (Build.VERSION.SDK_INT >= 11) {
                apkdownloadtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                apkdownloadtask.execute(new String[0]);
            }
        } else if (message.what == 3) {
            // installEnabled is cleared before the dialog closes, and the toast reports a network
            // failure.
            updateChecker.installEnabled = false;
            updateChecker.loadingDialog.dismiss();
            Toast.makeText(updateChecker.context, "网络异常，下载失败", Toast.LENGTH_LONG).show();
        } else if (message.what == 4) {
            updateChecker.loadingDialog.dismiss();
            UpdateChecker.installApkFor(updateChecker, updateChecker.apkFile);
        }
    }
}
