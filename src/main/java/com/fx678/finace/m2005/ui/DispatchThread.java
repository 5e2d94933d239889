/*
 * Thread that hands one price item to the owning fragment's updateQuote, reached through the
 * handler's owner, off the main thread.
 */
package com.fx678.finace.m2005.ui;

import com.fx678.finace.a1006.data.PriceData;

class DispatchThread extends Thread
{
  final RefreshHandler handler;
  final PriceData item;

  DispatchThread(RefreshHandler handler, PriceData item)
  {
    this.handler = handler;
    this.item = item;
  }

  public void run()
  {
    this.handler.owner.updateQuote(this.item);
  }
}
