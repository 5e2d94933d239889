package com.fx678.finace.m2005.ui;

import android.os.AsyncTask;

import com.fx678.finace.m2005.position.BinaryPositionInfo;

import java.util.List;

class LoadListTask extends AsyncTask<Integer, Void, String>
{
  final RecordListFragment owner;

  LoadListTask(RecordListFragment paramRecordListFragment)
  {
    this.owner = paramRecordListFragment;
  }

  protected String doInBackground(Integer... paramArrayOfInteger)
  {
    return fetchPage(paramArrayOfInteger);
  }

  protected void onPostExecute(String paramString)
  {
    handleResult(paramString);
  }

  protected String fetchPage(Integer[] paramArrayOfInteger)
  {
    return this.owner.positionApi.fetchRecords(this.owner.position, paramArrayOfInteger[0].intValue());
  }

  protected void handleResult(String paramString)
  {
    super.onPostExecute(paramString);
    if (!paramString.equals("error"))
    {
      if (this.owner.positionApi.parseCode(paramString) == 0)
      {
        List<BinaryPositionInfo> localList = this.owner.positionApi.parseRecords(paramString);
        if ((localList != null) && (localList.size() >= 0))
        {
          this.owner.records.addAll(localList);
          // a short page means nothing more is left to load
          if (localList.size() < 30)
            this.owner.footerText.setText("已全部加载完!");
        }
        if ((this.owner.records != null) && (this.owner.records.size() > 0))
        {
          for (int i = 0; i < this.owner.binaryList.size(); i++)
          {
            for (int j = 0; j < this.owner.records.size(); j++)
            {
              if (this.owner.binaryList.get(i).getCode().equals(this.owner.records.get(j).getCode()))
              {
                this.owner.records.get(j).setDecimal(this.owner.binaryList.get(i).getDecimal());
                this.owner.formatter = this.owner.formatters[Integer.parseInt(this.owner.records.get(j).getDecimal())];
                if ((this.owner.binaryList.get(i).getPrice() != null) && (!this.owner.binaryList.get(i).getPrice().equals("")))
                  this.owner.records.get(j).setPrice(String.valueOf(this.owner.formatter.format(Float.parseFloat(this.owner.binaryList.get(i).getPrice()))));
                if ((this.owner.records.get(j).getOrderPrice() != null) && (!"".equals(this.owner.records.get(j).getOrderPrice())))
                  this.owner.records.get(j).setOrderPrice(String.valueOf(this.owner.formatter.format(Float.parseFloat(this.owner.records.get(j).getOrderPrice()))));
                if ((this.owner.records.get(j).getExpiryPrice() != null) && (!"".equals(this.owner.records.get(j).getExpiryPrice())))
                  this.owner.records.get(j).setExpiryPrice(String.valueOf(this.owner.formatter.format(Float.parseFloat(this.owner.records.get(j).getExpiryPrice()))));
              }
            }
          }
          this.owner.listAdapter.notifyDataSetChanged();
        }
      }
      else
      {
        this.owner.showError(this.owner.positionApi.parseMessage(paramString));
      }
    }
  }
}
