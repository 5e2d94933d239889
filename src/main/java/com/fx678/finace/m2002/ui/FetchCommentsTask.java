/*
 * Fetches page 1 of comments in the background. An "error" reply opens the owner's error dialog;
 * otherwise the parsed page is stored in cachedComments and copied into a new comments list before
 * the list is refreshed.
 */
package com.fx678.finace.m2002.ui;

import android.os.AsyncTask;

/**
 * 第一页评论
 */
class FetchCommentsTask extends AsyncTask<Integer, Void, String> {
    final M2002CommentHistory owner;

    FetchCommentsTask(M2002CommentHistory owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Integer... params) {
        return owner.usdRepository.fetchComments(1);
    }

    @Override
    protected void onPostExecute(String result) {
        if (result.equals("error")) {
            owner.showErrorDialog("", 1);
            return;
        }
        owner.cachedComments = owner.usdRepository.parseComments(result);
        owner.comments = new java.util.ArrayList<com.fx678.finace.m2002.data.USDComment>(owner.cachedComments);
        owner.refreshList();
    }
}
