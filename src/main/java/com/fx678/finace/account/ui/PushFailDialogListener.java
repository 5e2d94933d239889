/*
 * Confirm button of the push-enable failure dialog: it unchecks the notify switch on the settings
 * screen, reached through the push listener, and then closes the dialog.
 */
package com.fx678.finace.account.ui;

import android.content.DialogInterface;

class PushFailDialogListener implements DialogInterface.OnClickListener {

    final PushToggleListener pushToggleListener;

    PushFailDialogListener(PushToggleListener pushToggleListener) {
        this.pushToggleListener = pushToggleListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        pushToggleListener.activity.notifySwitch.setChecked(false);
        dialog.dismiss();
    }
}
