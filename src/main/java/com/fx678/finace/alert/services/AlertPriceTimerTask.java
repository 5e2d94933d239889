/*
 * Timer tick that only posts message 927, so the work moves from the timer thread to the service
 * handler.
 */
package com.fx678.finace.alert.services;

import java.util.TimerTask;

class AlertPriceTimerTask extends TimerTask {

  final AlertPriceS service;

  AlertPriceTimerTask(AlertPriceS service) {
    super();
    this.service = service;
  }

  @Override
  public void run() {
    service.handler.sendEmptyMessage(927);
  }
}
