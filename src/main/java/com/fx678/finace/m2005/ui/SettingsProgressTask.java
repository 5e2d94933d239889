package com.fx678.finace.m2005.ui;

import android.os.AsyncTask;

class SettingsProgressTask extends AsyncTask<String, Void, Void>
{
  final KlineFragment owner;

  SettingsProgressTask(KlineFragment paramKlineFragment)
  {
    this.owner = paramKlineFragment;
  }

  protected Void doInBackground(String... paramArrayOfString)
  {
    return applySetting(paramArrayOfString);
  }

  protected Void applySetting(String[] paramArrayOfString)
  {
    try
    {
      this.owner.loadKline(paramArrayOfString[0], paramArrayOfString[1]);
      return null;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.owner.postWhat(900);
    }return null;
  }

  protected void onPostExecute(Void paramVoid)
  {
    super.onPostExecute(paramVoid);
    this.owner.priceListener.hideProgress();
  }

  protected void onPreExecute()
  {
    super.onPreExecute();
    this.owner.priceListener.showProgress();
  }
}
