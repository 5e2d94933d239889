/*
 * Dialog button handler for the voting activity that only dismisses the dialog; the held owner is
 * not read.
 */
package com.fx678.finace.m2002.ui;

import android.content.DialogInterface;

class MainMessageClickListener implements DialogInterface.OnClickListener {
    final M2002MainActivity owner;

    MainMessageClickListener(M2002MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
