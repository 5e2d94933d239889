/*
 * Dialog button handler that runs MessageBoxA.clearAllNotices first and then dismisses the dialog,
 * so the clear starts before the dialog closes.
 */
package com.fx678.finace.alert.ui;

import android.content.DialogInterface;

class ClearClickListener implements DialogInterface.OnClickListener {

    final MessageBoxA messageBox;

    ClearClickListener(MessageBoxA messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.messageBox.clearAllNotices();
        dialog.dismiss();
    }
}
