/*
 * Each click builds a new LoadStatisticTask, because an AsyncTask instance can be executed only
 * once.
 */
package com.fx678.finace.m2002.ui;

import android.view.View;

/**
 * 刷新投票统计
 */
class StatisticIconClickListener implements View.OnClickListener {
    final M2002CommentHistory owner;

    StatisticIconClickListener(M2002CommentHistory owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new LoadStatisticTask(owner).execute();
    }
}
