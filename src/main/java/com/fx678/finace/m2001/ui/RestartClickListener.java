/*
 * Restarts by launching a new M2001KGameA and finishing this one; allowExit is set and the options
 * dialog dismissed before the activity ends.
 */
package com.fx678.finace.m2001.ui;

import android.content.Intent;
import android.view.View;

/**
 * 重新开始一局：资金和仓位从头算
 */
class RestartClickListener implements View.OnClickListener {
    final M2001KGameA owner;

    RestartClickListener(M2001KGameA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.allowExit = true;
        owner.optionsDialog.dismiss();
        owner.startActivity(new Intent(owner, M2001KGameA.class));
        owner.finish();
    }
}
