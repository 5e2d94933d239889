/*
 * Background step of the share flow. On a worker thread it stores in cached whether
 * ShareLogoHelper saved the share logo. It then posts message 1000, so NewsDetailHandler carries
 * on with sharing on its own thread.
 */
package com.fx678.finace.news.ui;

import android.os.AsyncTask;

import com.fx678.finace.core.helper.ShareLogoHelper;

class NewsDetailLoadTask extends AsyncTask {
    final NewsDetailViewA activity;

    NewsDetailLoadTask(NewsDetailViewA activity) {
        this.activity = activity;
    }

    protected Object doInBackground(Object aobj[])
    {
        return loadData((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        showResult((String)obj);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    protected String loadData(String as[])
    {
        activity.cached = ShareLogoHelper.saveShareLogoChecked(activity);
        // The handler, not this task, continues the flow; the null returned here reaches
        // onPostExecute, which does nothing with it.
        activity.uiHandler.sendEmptyMessage(1000);
        return null;
    }

    protected void showResult(String s)
    {
        super.onPostExecute(s);
    }
}
