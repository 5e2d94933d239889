/*
 * Dismisses the update dialog and then closes the hosting activity, for example when the user
 * declines an update.
 */
package com.fx678.finace.common.launcher;

import android.app.TabActivity;
import android.view.View;

class DismissAndFinishListener implements android.view.View.OnClickListener {
    final UpdateChecker updateChecker;

    public void onClick(View v) {
        updateChecker.updateDialog.dismiss();
        ((TabActivity) updateChecker.context).finish();
    }
    DismissAndFinishListener(UpdateChecker updatechecker)
    {
        super();
        updateChecker = updatechecker;
    }
}
