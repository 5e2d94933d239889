package com.fx678.finace.m2005.ui;

import android.os.Handler;
import android.os.Message;

class ChartRedrawHandler extends Handler
{
  final ChartView owner;

  ChartRedrawHandler(ChartView paramChartView)
  {
    this.owner = paramChartView;
  }

  public void handleMessage(Message paramMessage)
  {
    this.owner.postInvalidate();
  }
}
