/*
 * Negative-button handler for the delete confirmation; it only cancels the dialog, so the list
 * stays unchanged.
 */
package com.fx678.finace.editcustom.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final EditCustomDragA activity;

    CancelDialogListener(EditCustomDragA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
