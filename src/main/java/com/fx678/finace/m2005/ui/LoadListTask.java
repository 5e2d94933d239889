/*
 * Loads one page of position records in the background and merges it into the owning fragment's
 * list on the main thread. doInBackground fetches the page numbered by the first parameter;
 * handleResult appends the parsed records and marks the end of the list on a short page. It then
 * reformats the prices of every record that matches a product in binaryList before refreshing the
 * adapter.
 */
package com.fx678.finace.m2005.ui;

import android.os.AsyncTask;

import com.fx678.finace.m2005.position.BinaryPositionInfo;

import java.util.List;

class LoadListTask extends AsyncTask<Integer, Void, String>
{
  final RecordListFragment owner;

  LoadListTask(RecordListFragment owner)
  {
    this.owner = owner;
  }

  protected String doInBackground(Integer... params)
  {
    return fetchPage(params);
  }

  protected void onPostExecute(String result)
  {
    handleResult(result);
  }

  /**
   * params must hold at least one Integer, the page number passed to fetchRecords with the owner's
   * position.
   */
  protected String fetchPage(Integer[] params)
  {
    return this.owner.positionApi.fetchRecords(this.owner.position, params[0].intValue());
  }

  protected void handleResult(String result)
  {
    super.onPostExecute(result);
    // A result equal to "error" counts as a failed fetch and leaves the list untouched.
    if (!result.equals("error"))
    {
      if (this.owner.positionApi.parseCode(result) == 0)
      {
        List<BinaryPositionInfo> page = this.owner.positionApi.parseRecords(result);
        if ((page != null) && (page.size() >= 0))
        {
          this.owner.records.addAll(page);
          // a short page means nothing more is left to load
          if (page.size() < 30)
            this.owner.footerText.setText("已全部加载完!");
        }
        if ((this.owner.records != null) && (this.owner.records.size() > 0))
        {
          // Every stored record, not only the new page, is matched by code against binaryList; a
          // match takes that product's decimal count, which must be a valid index into formatters.
          for (int i = 0; i < this.owner.binaryList.size(); i++)
          {
            for (int j = 0; j < this.owner.records.size(); j++)
            {
              if (this.owner.binaryList.get(i).getCode().equals(this.owner.records.get(j).getCode()))
              {
                this.owner.records.get(j).setDecimal(this.owner.binaryList.get(i).getDecimal());
                this.owner.formatter = this.owner.formatters[Integer.parseInt(this.owner.records.get(j).getDecimal())];
                // Null or empty prices are left as they are; others are parsed and reformatted
                // with the matched product's decimals.
                if ((this.owner.binaryList.get(i).getPrice() != null) && (!this.owner.binaryList.get(i).getPrice().equals("")))
                  this.owner.records.get(j).setPrice(this.owner.formatter.format(Float.parseFloat(this.owner.binaryList.get(i).getPrice())));
                if ((this.owner.records.get(j).getOrderPrice() != null) && (!"".equals(this.owner.records.get(j).getOrderPrice())))
                  this.owner.records.get(j).setOrderPrice(this.owner.formatter.format(Float.parseFloat(this.owner.records.get(j).getOrderPrice())));
                if ((this.owner.records.get(j).getExpiryPrice() != null) && (!"".equals(this.owner.records.get(j).getExpiryPrice())))
                  this.owner.records.get(j).setExpiryPrice(this.owner.formatter.format(Float.parseFloat(this.owner.records.get(j).getExpiryPrice())));
              }
            }
          }
          this.owner.listAdapter.notifyDataSetChanged();
        }
      }
      else
      {
        this.owner.showError(this.owner.positionApi.parseMessage(result));
      }
    }
  }
}
