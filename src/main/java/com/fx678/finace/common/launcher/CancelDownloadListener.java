/*
 * Cancel button handler for the download dialog: it blocks install and closes the loading dialog
 * without stopping the running task.
 */
package com.fx678.finace.common.launcher;

import android.view.View;

class CancelDownloadListener implements android.view.View.OnClickListener {
    final UpdateChecker updateChecker;

    public void onClick(View v) {
        // Clearing installEnabled mirrors the failure path for message 3, but shows no toast.
        updateChecker.installEnabled = false;
        updateChecker.loadingDialog.dismiss();
    }
    CancelDownloadListener(UpdateChecker updatechecker)
    {
        super();
        updateChecker = updatechecker;
    }
}
