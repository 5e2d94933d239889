/*
 * Handler for the news detail screen. Message 935 syncs the favourite state into the Menu passed
 * as obj. Message 1000 shares the current news once the favourite check has run, and otherwise
 * starts that check.
 */
package com.fx678.finace.news.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;

class NewsDetailFaHandler extends Handler {

    final NewsDetailViewFA owner;

    NewsDetailFaHandler(NewsDetailViewFA owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 935:
                owner.syncFavorite((Menu) msg.obj);
                break;
            case 1000:
                if (owner.favoriteChecked) {
                    // 应用检查结果
                    owner.shareNews(owner.newsModel);
                } else {
                    FavoriteCheckTask favoriteCheckTask = new FavoriteCheckTask(owner);
                    // From API 11 the task goes to the thread pool, so it runs alongside other
                    // AsyncTasks instead of waiting behind them on the serial default executor.
                    int version = Build.VERSION.SDK_INT;
                    if (version >= 11) {
                        favoriteCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        favoriteCheckTask.execute();
                    }
                }
                break;
            default:
                break;
        }
    }

}
