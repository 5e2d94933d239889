/*
 * Dialog button handler for the comment page that only dismisses the dialog it was pressed on; the
 * owner reference is kept but not read.
 */
package com.fx678.finace.m2002.ui;

import android.content.DialogInterface;

class HistoryMessageClickListener implements DialogInterface.OnClickListener {
    final M2002CommentHistory owner;

    HistoryMessageClickListener(M2002CommentHistory owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
