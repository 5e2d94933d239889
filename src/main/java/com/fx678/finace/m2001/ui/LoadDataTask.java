/*
 * Loads chart data while a loading dialog shows: doInBackground passes its three strings to
 * applyKlineData and reports whether dataList ended up non-empty.
 */
package com.fx678.finace.m2001.ui;

import android.os.AsyncTask;
import android.widget.Toast;

class LoadDataTask extends AsyncTask<String, Void, Boolean> {
    final M2001KGameA owner;

    LoadDataTask(M2001KGameA owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        owner.loadingDialog.setMessage("正在加载K线...");
        owner.loadingDialog.show();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Needs at least three parameters; fewer throws ArrayIndexOutOfBoundsException.
        owner.applyKlineData(params[0], params[1], params[2]);
        return owner.dataList != null && owner.dataList.size() > 0;
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        owner.loadingDialog.dismiss();
        if (loaded) {
            owner.chartView.setDecimal(owner.decimal);
            // The chart gets the decimal setting first, then the data, then the init flag.
            owner.chartView.setData(owner.dataList, 60);
            owner.chartView.setInitFlag(true);
        } else {
            Toast.makeText(owner, "数据加载失败，请稍候重试", Toast.LENGTH_LONG).show();
        }
    }
}
