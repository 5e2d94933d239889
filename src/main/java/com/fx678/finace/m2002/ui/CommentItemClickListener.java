/*
 * Treats a tap at the position just past the last comment as a load-more request: it swaps the
 * footer text for a spinner and calls loadStatistic with 1.
 */
package com.fx678.finace.m2002.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击列表底部加载更多
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final M2002CommentHistory owner;

    CommentItemClickListener(M2002CommentHistory owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == owner.commentAdapter.getCount()) {
            owner.footerText.setVisibility(View.GONE);
            owner.footerProgress.setVisibility(View.VISIBLE);
            owner.loadStatistic(1);
        }
    }
}
