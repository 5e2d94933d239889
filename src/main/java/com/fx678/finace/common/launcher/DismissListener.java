/*
 * Closes the update dialog only, leaving the download and the activity untouched.
 */
package com.fx678.finace.common.launcher;

import android.view.View;

class DismissListener implements android.view.View.OnClickListener {
    final UpdateChecker updateChecker;

    public void onClick(View v) {
        updateChecker.updateDialog.dismiss();
    }
    DismissListener(UpdateChecker updatechecker)
    {
        super();
        updateChecker = updatechecker;
    }
}
