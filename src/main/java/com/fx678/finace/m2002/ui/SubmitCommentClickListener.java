/*
 * Votes, and optionally comments, from the voting activity's dialog. The vote is sent first on a
 * background thread. The comment follows only if the vote did not return "error" and the trimmed
 * text is not empty. On success it records in the user's preferences that a vote was cast, on
 * which day and in which direction, then opens the comment history page and finishes this screen.
 */
package com.fx678.finace.m2002.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import com.fx678.finace.m2002.data.M2002Constant;

/**
 * 投票并发表评论，成功后记下当日已投票
 */
class SubmitCommentClickListener implements View.OnClickListener {
    final M2002MainActivity owner;
    final EditText input;
    final String direction;
    final CommentDialog dialog;

    SubmitCommentClickListener(M2002MainActivity owner, EditText input, String direction, CommentDialog dialog) {
        this.owner = owner;
        this.input = input;
        this.direction = direction;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // voting is raised before the task starts and lowered in onPostExecute, whether the
        // request failed or not.
        owner.voting = true;
        final String content = input.getText().toString().trim();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String result = owner.usdRepository.vote(direction);
                if (!result.equals("error") && content.length() > 0) {
                    result = owner.usdRepository.addComment(content, direction);
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                owner.voting = false;
                if (result.equals("error")) {
                    owner.showMessage("投票失败，请稍候重试");
                    return;
                }
                android.content.SharedPreferences prefs = owner.getSharedPreferences(
                        M2002Constant.PREFS_USDX + owner.userKey, Context.MODE_MULTI_PROCESS);
                // The stored DATE_TODAY value is used as the vote date, falling back to the
                // owner's today formatted by its dateFormat; CommentPostClickListener later reads
                // VOTE_DIRECTION from this same file.
                String today = prefs.getString(M2002Constant.DATE_TODAY, owner.dateFormat.format(owner.today));
                prefs.edit().putBoolean(M2002Constant.IF_VOTE, true).putString(M2002Constant.VOTE_DATE, today)
                        .putString(M2002Constant.VOTE_DIRECTION, direction).commit();
                dialog.dismiss();
                owner.startActivity(new Intent(owner, M2002CommentHistory.class));
                owner.finish();
            }
        }.execute();
    }
}
