/*
 * Closes the voting activity's comment dialog on click without voting; the owner activity is
 * stored but not used.
 */
package com.fx678.finace.m2002.ui;

import android.view.View;

class VoteDialogDismissListener implements View.OnClickListener {
    final M2002MainActivity owner;
    final CommentDialog dialog;

    VoteDialogDismissListener(M2002MainActivity owner, CommentDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
