/*
 * Dialog button handler whose click does nothing; the comment page owner it stores is never read.
 */
package com.fx678.finace.m2002.ui;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final M2002CommentHistory owner;

    NoOpClickListener(M2002CommentHistory owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
