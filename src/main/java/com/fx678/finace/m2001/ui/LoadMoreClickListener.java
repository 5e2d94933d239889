/*
 * Treats a tap at the position equal to the adapter's count, the row just past the comments, as a
 * request for the next page.
 */
package com.fx678.finace.m2001.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击列表底部加载下一页评论
 */
class LoadMoreClickListener implements AdapterView.OnItemClickListener {
    final M2001KGameTop10 owner;

    LoadMoreClickListener(M2001KGameTop10 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == owner.adapter.getCount()) {
            // Incremented before the task starts because LoadCommentsTask reads it.
            owner.pageIndex++;
            owner.footerProgress.setVisibility(View.VISIBLE);
            owner.footerText.setVisibility(View.GONE);
            owner.executeTask(new LoadCommentsTask(owner));
        }
    }
}
