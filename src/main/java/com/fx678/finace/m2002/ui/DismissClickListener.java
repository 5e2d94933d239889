/*
 * Closes the given comment dialog when its button is clicked; the owner activity is stored but the
 * click does not use it.
 */
package com.fx678.finace.m2002.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final M2002CommentHistory owner;
    final CommentDialog dialog;

    DismissClickListener(M2002CommentHistory owner, CommentDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
