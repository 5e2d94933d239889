package com.fx678.finace.m2002.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final M2002CommentHistory owner;
    final LoadingDialog dialog;

    DismissClickListener(M2002CommentHistory owner, LoadingDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
