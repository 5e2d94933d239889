/*
 * Closes the update dialog and sends message 2, so a new APK download starts just as in
 * DismissAndNotifyListener.
 */
package com.fx678.finace.common.launcher;

import android.view.View;

class DismissAndRetryListener implements android.view.View.OnClickListener {
    final UpdateChecker updateChecker;

    public void onClick(View v) {
        updateChecker.updateDialog.dismiss();
        updateChecker.handler.sendEmptyMessage(2);
    }
    DismissAndRetryListener(UpdateChecker updatechecker)
    {
        super();
        updateChecker = updatechecker;
    }
}
