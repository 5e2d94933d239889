/*
 * A click on the comment icon only forwards to the owner's showCommentDialog.
 */
package com.fx678.finace.m2002.ui;

import android.view.View;

class CommentIconClickListener implements View.OnClickListener {
    final M2002CommentHistory owner;

    CommentIconClickListener(M2002CommentHistory owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showCommentDialog();
    }
}
