/*
 * Closes the update dialog and sends message 2, which makes DownloadHandler show the progress
 * dialog and start the APK download.
 */
package com.fx678.finace.common.launcher;

import android.view.View;

class DismissAndNotifyListener implements android.view.View.OnClickListener {
    final UpdateChecker updateChecker;

    public void onClick(View v) {
        updateChecker.updateDialog.dismiss();
        updateChecker.handler.sendEmptyMessage(2);
    }
    DismissAndNotifyListener(UpdateChecker updatechecker)
    {
        super();
        updateChecker = updatechecker;
    }
}
