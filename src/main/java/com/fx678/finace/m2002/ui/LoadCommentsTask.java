/*
 * Loads comments for the comment page in pages of 30 and updates the list footer. Action 0 fetches
 * page 1, replaces the shown list and also starts a vote statistics reload. Action 1 appends the
 * next page, working out its number from how many comments are already shown.
 */
package com.fx678.finace.m2002.ui;

import android.os.AsyncTask;
import android.view.View;

import com.fx678.finace.m2002.data.USDComment;

import java.util.ArrayList;

/**
 * action 0 重新加载第一页和投票统计, 1 加载下一页
 */
class LoadCommentsTask extends AsyncTask<Integer, Void, String> {
    final M2002CommentHistory owner;
    int action;
    boolean noMore;

    LoadCommentsTask(M2002CommentHistory owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Integer... params) {
        action = params[0];
        int page = 1;
        // A count that is not a multiple of 30 means the last page was short, so no request is
        // made; e.g. 45 shown stops here, while 60 shown asks for page 60/30+1 = 3.
        if (action == 1 && owner.comments != null) {
            if (owner.comments.size() % 30 != 0) {
                noMore = true;
                return null;
            }
            page = owner.comments.size() / 30 + 1;
        }
        return owner.usdRepository.fetchComments(page);
    }

    @Override
    protected void onPostExecute(String result) {
        owner.footerProgress.setVisibility(View.GONE);
        owner.footerText.setVisibility(View.VISIBLE);
        if (noMore) {
            owner.footerText.setText("没有更多了");
            return;
        }
        if (result.equals("error")) {
            owner.showErrorDialog("", 1);
            return;
        }
        owner.cachedComments = owner.usdRepository.parseComments(result);
        if (action == 0 || owner.comments == null) {
            owner.comments = new ArrayList<USDComment>();
            new LoadStatisticTask(owner).execute();
        }
        owner.comments.addAll(owner.cachedComments);
        // A page of fewer than 30 is taken as the last one; exactly 30 still offers more.
        owner.footerText.setText(owner.cachedComments.size() < 30 ? "没有更多了" : "点击加载更多");
        owner.refreshList();
    }
}
