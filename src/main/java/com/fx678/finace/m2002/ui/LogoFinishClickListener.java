/*
 * Dialog button handler that dismisses the dialog and then finishes the logo screen activity.
 */
package com.fx678.finace.m2002.ui;

import android.content.DialogInterface;

class LogoFinishClickListener implements DialogInterface.OnClickListener {
    final M2002LogoView owner;

    LogoFinishClickListener(M2002LogoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }
}
