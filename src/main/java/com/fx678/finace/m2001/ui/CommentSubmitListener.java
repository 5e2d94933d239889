/*
 * On click, trims the comment box text and passes non-empty text, with a new PostCommentTask, to
 * the owner's executeFetch; empty or whitespace-only input only shows a toast.
 */
package com.fx678.finace.m2001.ui;

import android.view.View;
import android.widget.Toast;

class CommentSubmitListener implements View.OnClickListener {
    final M2001KGameTop10 owner;

    CommentSubmitListener(M2001KGameTop10 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String text = owner.commentInput.getText().toString().trim();
        if (text.length() == 0) {
            Toast.makeText(owner, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        owner.executeFetch(new PostCommentTask(owner), text);
    }
}
