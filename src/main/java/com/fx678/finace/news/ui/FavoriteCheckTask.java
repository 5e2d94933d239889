/*
 * A background task that reads the favorite state from ShareLogoHelper and stores it in
 * owner.favoriteChecked. It then sends message 1000 to the owner's handler, so the screen is
 * updated through that handler.
 */
package com.fx678.finace.news.ui;

import android.os.AsyncTask;

import com.fx678.finace.core.helper.ShareLogoHelper;

// FavoriteCheckTask 结果在界面线程中，应用
class FavoriteCheckTask extends AsyncTask<String, Void, String> {

    final NewsDetailViewFA owner;

    FavoriteCheckTask(NewsDetailViewFA owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        return checkFavorite(params);
    }

    @Override
    protected void onPostExecute(String s) {
        onPostResult(s);
    }

    /**
     * 检查收藏是否已经收藏
     */
    protected String checkFavorite(String... params) {
        // 检查结果
        owner.favoriteChecked = ShareLogoHelper.saveShareLogoChecked(owner);//更新到owner
        // 传递到界面处理
        owner.handler.sendEmptyMessage(1000);

        // The task's result is always null; the outcome travels through the owner field and the
        // handler message instead.
        return null;
    }

    protected void onPostResult(String s) {
        super.onPostExecute(s);
    }
}
