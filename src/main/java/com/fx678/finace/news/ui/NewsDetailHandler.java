/*
 * Dispatches NewsDetailViewA messages. Code 935 updates the favourite item of the Menu carried in
 * obj. Code 1000 shares the current news once it is cached; otherwise it starts a
 * NewsDetailLoadTask, which posts 1000 again.
 */
package com.fx678.finace.news.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;

class NewsDetailHandler extends Handler {
    final NewsDetailViewA activity;

    NewsDetailHandler(NewsDetailViewA activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 935:
            activity.updateFavoriteMenu((Menu)message.obj);
            break;
        case 1000:
            // On the second pass, cached holds the result the load task stored, so a successful
            // save leads to shareNews.
            if(activity.cached)
            {
                activity.shareNews(activity.newsModel);
            } else
            {
                NewsDetailLoadTask newsdetailloadtask = new NewsDetailLoadTask(activity);
                // From API 11, execute runs tasks one at a time; the thread pool lets this task
                // run beside others.
                if(Build.VERSION.SDK_INT >= 11)
                    newsdetailloadtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                else
                    newsdetailloadtask.execute(new String[0]);
            }
            break;
        }
    }

}
