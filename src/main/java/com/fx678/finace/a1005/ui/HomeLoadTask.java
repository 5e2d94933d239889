/*
 * Runs a LoadTask's load() on a background thread and discards any exception. Then, on the UI
 * thread, it calls host.onDataLoaded, but only while host.pageId is still "0", the first page.
 */
package com.fx678.finace.a1005.ui;

import android.os.AsyncTask;

public class HomeLoadTask extends AsyncTask<Object,Void,Void> {
    final Tab_Home2015A host;
    private LoadTask loader;

    public HomeLoadTask(Tab_Home2015A host, LoadTask loader) {
        this.host=host;
        this.loader = loader;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Object... params) {
        try {
            loader.load();
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onLoaded(result);
    }

    protected void onLoaded(Void result) {
        super.onPostExecute(result);
        // Load-more requests change pageId, so their completion skips this.
        if(host.pageId.equals("0")) {//第一页加载完成
            host.onDataLoaded();
        }
    }

}
