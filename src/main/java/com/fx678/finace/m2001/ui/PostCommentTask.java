/*
 * Posts the text in params[0] in the background; on success it clears the input, resets to page
 * zero, empties the comment list and starts a LoadCommentsTask.
 */
package com.fx678.finace.m2001.ui;

import android.os.AsyncTask;

import com.fx678.finace.m2001.data.TempMap;

/**
 * 发表公共评论，成功后从第一页重新加载
 */
class PostCommentTask extends AsyncTask<String, Void, TempMap> {
    final M2001KGameTop10 owner;

    PostCommentTask(M2001KGameTop10 owner) {
        this.owner = owner;
    }

    @Override
    protected TempMap doInBackground(String... params) {
        try {
            return owner.loader.postPublicComment(params[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(TempMap result) {
        if (result == null || result.getCode() != 0) {
            // Null means an exception occurred; otherwise the server's msg explains the rejection.
            owner.showMessageDialog(result == null ? "评论发表失败，请稍候重试" : result.getMsg());
            return;
        }
        owner.commentInput.setText("");
        owner.pageIndex = 0;
        if (owner.publicComments != null) {
            owner.publicComments.clear();
        }
        owner.executeTask(new LoadCommentsTask(owner));
    }
}
