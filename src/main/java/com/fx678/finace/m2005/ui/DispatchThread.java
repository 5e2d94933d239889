package com.fx678.finace.m2005.ui;

import com.fx678.finace.a1006.data.PriceData;

class DispatchThread extends Thread
{
  final RefreshHandler handler;
  final PriceData item;

  DispatchThread(RefreshHandler paramRefreshHandler, PriceData paramPriceData)
  {
    this.handler = paramRefreshHandler;
    this.item = paramPriceData;
  }

  public void run()
  {
    this.handler.owner.updateQuote(this.item);
  }
}
