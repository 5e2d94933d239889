/*
 * Main-thread handler that asks the owning chart view to redraw on any message.
 */
package com.fx678.finace.m2005.ui;

import android.os.Handler;
import android.os.Message;

class ChartRedrawHandler extends Handler
{
  final ChartView owner;

  ChartRedrawHandler(ChartView owner)
  {
    this.owner = owner;
  }

  public void handleMessage(Message msg)
  {
    this.owner.postInvalidate();
  }
}
