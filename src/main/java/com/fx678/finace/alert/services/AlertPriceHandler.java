/*
 * Handles timer ticks on the service's main thread, where it was created. Message 927 hands the
 * alert list to ChargeAlertPriceIS.
 */
package com.fx678.finace.alert.services;

import android.os.Handler;
import android.os.Message;

class AlertPriceHandler extends Handler {

  final AlertPriceS service;

  AlertPriceHandler(AlertPriceS service) {
    super();
    this.service = service;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 927:
        service.bundle.putSerializable("list", service.alertPrices);
        service.intent.putExtras(service.bundle);
        // The list is the snapshot loaded at startup, so an empty list stops the service; a null
        // list does not.
        if (service.alertPrices != null && service.alertPrices.size() <= 0) {
          service.stopSelf();
          break;
        }
        //pull up ChargeAlertPriceIS
        service.startService(service.intent);
        break;
    }
  }

}
