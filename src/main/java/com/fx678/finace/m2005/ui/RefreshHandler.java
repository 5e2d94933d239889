package com.fx678.finace.m2005.ui;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.a1006.data.PriceData;

class RefreshHandler extends Handler
{
  final RecordListFragment owner;

  RefreshHandler(RecordListFragment paramRecordListFragment)
  {
    this.owner = paramRecordListFragment;
  }

  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what) {
    default:
      return;
    case 903:
      DispatchThread localDispatchThread = new DispatchThread(this, (PriceData)paramMessage.obj);
      localDispatchThread.start();
      return;
    case 111:
    }
    if (this.owner.listAdapter != null)
      this.owner.listAdapter.notifyDataSetChanged();
  }
}
