/*
 * Dialog button handler whose only effect is to dismiss its dialog, leaving MessageBoxA state
 * untouched.
 */
package com.fx678.finace.alert.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final MessageBoxA messageBox;

    DismissClickListener(MessageBoxA messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
