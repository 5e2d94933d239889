/*
 * Dialog click listener whose onClick does nothing, for buttons that need no action beyond the
 * dialog's own handling.
 */
package com.fx678.finace.m2005.ui;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final M2005MainA mainActivity;

    EmptyDialogListener(M2005MainA mainA) {
        this.mainActivity = mainA;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
