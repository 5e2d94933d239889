/*
 * Reloads kline data from two string parameters in the background while the fragment shows a
 * progress indicator. Any exception, including too few parameters, is caught and reported by
 * posting 900; the indicator is hidden afterwards either way.
 */
package com.fx678.finace.m2005.ui;

import android.os.AsyncTask;

class SettingsProgressTask extends AsyncTask<String, Void, Void>
{
  final KlineFragment owner;

  SettingsProgressTask(KlineFragment owner)
  {
    this.owner = owner;
  }

  protected Void doInBackground(String... params)
  {
    return applySetting(params);
  }

  protected Void applySetting(String[] params)
  {
    try
    {
      this.owner.loadKline(params[0], params[1]);
      return null;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.owner.postWhat(900);
    }return null;
  }

  protected void onPostExecute(Void result)
  {
    super.onPostExecute(result);
    this.owner.progressCallback.hideProgress();
  }

  protected void onPreExecute()
  {
    super.onPreExecute();
    this.owner.progressCallback.showProgress();
  }
}
