/*
 * Upload button of the options dialog; it only calls loadList on the game screen.
 */
package com.fx678.finace.m2001.ui;

import android.view.View;

/**
 * 上传成绩
 */
class QuitClickListener implements View.OnClickListener {
    final M2001KGameA owner;

    QuitClickListener(M2001KGameA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadList();
    }
}
