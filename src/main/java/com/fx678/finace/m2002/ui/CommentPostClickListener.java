/*
 * Posts a comment from the comment page's dialog. On click it trims the input and rejects an empty
 * string with a toast. It then reads the saved direction and sends content and direction on a
 * background thread. On success it closes the dialog and calls the owner's loadStatistic(0); an
 * "error" reply only shows a retry message and leaves the dialog open.
 */
package com.fx678.finace.m2002.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.m2002.data.M2002Constant;

/**
 * 发表评论，方向取当日所投的票
 */
class CommentPostClickListener implements View.OnClickListener {
    final M2002CommentHistory owner;
    final EditText input;
    final CommentDialog dialog;

    CommentPostClickListener(M2002CommentHistory owner, EditText input, CommentDialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final String content = input.getText().toString().trim();
        if (content.length() == 0) {
            Toast.makeText(owner, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The direction is read from the preferences file named PREFS_USDX plus the current user
        // key, the same file the voting screen writes after a vote; when nothing is stored it
        // falls back to "1".
        final String direction = owner.getSharedPreferences(M2002Constant.PREFS_USDX + UserSession.getUserKey(owner),
                Context.MODE_MULTI_PROCESS).getString(M2002Constant.VOTE_DIRECTION, "1");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return owner.usdRepository.addComment(content, direction);
            }

            @Override
            protected void onPostExecute(String result) {
                if (result.equals("error")) {
                    owner.showMessage("评论发表失败，请稍候重试");
                    return;
                }
                dialog.dismiss();
                owner.loadStatistic(0);
            }
        }.execute();
    }
}
