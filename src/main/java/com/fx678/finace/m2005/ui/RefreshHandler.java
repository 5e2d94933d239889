/*
 * Routes messages for the record list: each 903 price item goes to a new DispatchThread, and 111
 * refreshes the list adapter when one exists; other codes are ignored.
 */
package com.fx678.finace.m2005.ui;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.a1006.data.PriceData;

class RefreshHandler extends Handler
{
  final RecordListFragment owner;

  RefreshHandler(RecordListFragment owner)
  {
    this.owner = owner;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what) {
    default:
      return;
    case 903:
      DispatchThread thread = new DispatchThread(this, (PriceData)msg.obj);
      thread.start();
      return;
    case 111:
    }
    if (this.owner.listAdapter != null)
      this.owner.listAdapter.notifyDataSetChanged();
  }
}
