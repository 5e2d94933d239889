/*
 * Retrofit callback for the version request: on success it shows the update dialog and records the
 * APK URL for the download task. Failures are dropped silently, so no dialog appears.
 */
package com.fx678.finace.common.launcher;

import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class VersionCallback implements Callback {
    final UpdateChecker updateChecker;

    VersionCallback(UpdateChecker updatechecker)
    {
        super();
        updateChecker = updatechecker;
    }
    /**
     * apkUrl is assigned just after the dialog is shown. ApkDownloadTask reads it only when a
     * download starts from that dialog.
     */
    public void onVersionInfo(RestModel.VersionInfo versioninfo, Response response) {
        UpdateChecker.showUpdateDialogFor(updateChecker, versioninfo);
        updateChecker.apkUrl = versioninfo.url;
    }
    public void failure(RetrofitError retrofiterror) {
    }
    /**
     * The raw Callback hands over Object, which is cast to VersionInfo; a different type would
     * throw ClassCastException.
     */
    public void success(Object obj, Response response) {
        onVersionInfo((RestModel.VersionInfo) obj, response);
    }
}
