/*
 * Dialog in the given theme that only sets the m2002_comment_dialog layout as its content.
 */
package com.fx678.finace.m2002.ui;

import android.app.Dialog;
import android.content.Context;

import com.fx678.finace.R;

/**
 * 填写评论的对话框
 */
class CommentDialog extends Dialog {

    CommentDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.m2002_comment_dialog);
    }
}
