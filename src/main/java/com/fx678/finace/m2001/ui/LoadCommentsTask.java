/*
 * Fetches the page of public comments given by the owner's pageIndex in the background; on success
 * it appends that page to the owner's list, updates the footer and shows the list.
 */
package com.fx678.finace.m2001.ui;

import android.os.AsyncTask;
import android.view.View;

import com.fx678.finace.m2001.data.M2001Bean;
import com.fx678.finace.m2001.data.TempMap;

import java.util.ArrayList;

/**
 * 加载第 pageIndex 页公共评论
 */
class LoadCommentsTask extends AsyncTask<Void, Void, TempMap> {
    final M2001KGameTop10 owner;

    LoadCommentsTask(M2001KGameTop10 owner) {
        this.owner = owner;
    }

    @Override
    protected TempMap doInBackground(Void... params) {
        try {
            return owner.loader.fetchPublicComments(owner.pageIndex);
        } catch (Exception e) {
            // Any exception becomes null, which onPostExecute treats as a failure.
            return null;
        }
    }

    @Override
    protected void onPostExecute(TempMap result) {
        if (result == null || result.getCode() != 0 || result.getPublicComments() == null) {
            // A failure on the first page shows an error dialog; a later page steps pageIndex back
            // so the next tap asks for the same page again.
            if (owner.pageIndex == 0) {
                owner.showErrorDialog("", 1);
            } else {
                owner.pageIndex--;
            }
            owner.showFooterError();
            return;
        }
        owner.data = result;
        if (owner.publicComments == null) {
            owner.publicComments = new ArrayList<M2001Bean.M2001PublicComment>();
        }
        owner.publicComments.addAll(result.getPublicComments());
        owner.footerProgress.setVisibility(View.GONE);
        owner.footerText.setVisibility(View.VISIBLE);
        // A page with fewer than 30 items is taken as the last, e.g. 12 results show the no-more
        // text instead of load-more.
        owner.footerText.setText(result.getPublicComments().size() < 30 ? "没有更多了" : "点击加载更多");
        owner.showList();
    }
}
