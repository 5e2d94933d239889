/*
 * Drives the in-app update flow. checkUpdate records the context and whether the user asked for
 * the check, then starts ServerTimeSyncTask on the thread pool. notifyUpdate sends a signed
 * version query whose reply goes to VersionCallback. showUpdateDialogFor offers the update, with a
 * quit option when the update is forced. The checker hands itself to every helper it creates and
 * keeps its state in package-private fields; a second checkUpdate call replaces the stored context
 * and flag.
 */
package com.fx678.finace.common.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.common.network.RestModel;

import java.io.File;

/**
 * 版本更新：同步服务器时间后查询新版本，有新版本时提示下载并安装
 */
public class UpdateChecker {

    Context context;
    Handler handler = new DownloadHandler(this);
    String apkUrl;
    File apkFile;
    int downloadProgress;
    ProgressBar progressBar;
    Dialog loadingDialog;
    Dialog updateDialog;
    /**
     * installApkFor does nothing while this is false; showDownloadDialog resets it to true for
     * each new download.
     */
    boolean installEnabled = true;
    /**
     * True when the user started the check, which is the only case that shows the already-latest
     * toast.
     */
    private boolean manual;

    public UpdateChecker() {
    }

    public void checkUpdate(Context context, boolean manual) {
        this.context = context;
        this.manual = manual;
        new ServerTimeSyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    void notifyUpdate() {
        String time = TimeKeyUtils.getServerTime(context);
        String version = UserSession.getVersionDigits(context);
        // The key signs the package name, platform, version and time, joined in the same order
        // they are passed.
        ApiClient.getService().checkUpdate("YOUR_API_KEY", context.getPackageName(), "android", version, time,
                TimeKeyUtils.signKey(context.getPackageName() + "android" + version + time), new VersionCallback(this));
    }

    static void showUpdateDialogFor(UpdateChecker checker, RestModel.VersionInfo info) {
        // A null or empty url means there is no newer version; automatic checks stay silent.
        if (info.url == null || "".equals(info.url)) {
            if (checker.manual) {
                android.widget.Toast.makeText(checker.context, R.string.update_latest, android.widget.Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Dialog dialog = new Dialog(checker.context);
        dialog.setContentView(R.layout.update_dialog);
        dialog.setTitle(R.string.update_title);
        ((TextView) dialog.findViewById(R.id.update_message)).setText(info.description);
        TextView later = (TextView) dialog.findViewById(R.id.update_later);
        TextView now = (TextView) dialog.findViewById(R.id.update_now);
        // Only "1" forces the update; any other value, including null, gives the optional dialog.
        if ("1".equals(info.force)) {
            // 强制更新：不更新则退出
            dialog.setCancelable(false);
            later.setText(R.string.update_quit);
            later.setOnClickListener(new DismissAndFinishListener(checker));
            now.setOnClickListener(new DismissAndRetryListener(checker));
        } else {
            later.setOnClickListener(new DismissListener(checker));
            now.setOnClickListener(new DismissAndNotifyListener(checker));
        }
        // Stored on the checker, which every listener created here also receives.
        checker.updateDialog = dialog;
        dialog.show();
    }

    void showDownloadDialog() {
        installEnabled = true;
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.update_progress);
        loadingDialog.setTitle(R.string.update_downloading);
        // The back key and taps outside do not close it; the cancel button's listener is the way
        // out.
        loadingDialog.setCancelable(false);
        progressBar = (ProgressBar) loadingDialog.findViewById(R.id.update_progress_bar);
        loadingDialog.findViewById(R.id.update_cancel).setOnClickListener(new CancelDownloadListener(this));
        loadingDialog.show();
    }

    static void installApkFor(UpdateChecker checker, File apk) {
        if (!checker.installEnabled) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(checker.context, checker.context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        checker.context.startActivity(intent);
    }
}
