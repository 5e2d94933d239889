/*
 * Because finish() runs right after startActivity, the voting screen leaves the back stack once
 * the comment page opens.
 */
package com.fx678.finace.m2002.ui;

import android.content.Intent;
import android.view.View;

/**
 * 看评论：转到评论页并关闭投票页
 */
class MainFinishClickListener implements View.OnClickListener {
    final M2002MainActivity owner;

    MainFinishClickListener(M2002MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner, M2002CommentHistory.class));
        owner.finish();
    }
}
