/*
 * Dialog button callback that closes the dialog it is attached to, whichever button was pressed,
 * and touches nothing on the owner.
 */
package com.fx678.finace.m2001.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final M2001KGameTop10 owner;

    DismissDialogListener(M2001KGameTop10 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
