/*
 * Worker thread that prepares AlertPriceS. It creates the job intent and bundle, loads every
 * stored alert once and closes the database, then starts the polling timer.
 */
package com.fx678.finace.alert.services;

import android.content.Intent;
import android.os.Bundle;

import com.fx678.finace.a1006.db.AlertDatabase;

import java.util.Timer;

class AlertPriceStarter extends Thread {

  final AlertPriceS service;

  AlertPriceStarter(AlertPriceS service) {
    super();
    this.service = service;
  }

  @Override
  public void run() {
    super.run();

    service.intent = new Intent(service, ChargeAlertPriceIS.class);
    service.bundle = new Bundle();

    service.dao = new AlertDatabase(service.getApplicationContext());
    service.alertPrices = service.dao.queryAllAlerts();
    service.dao.close();
    service.dao = null;

    service.timerTask = new AlertPriceTimerTask(service);
    service.timer = new Timer();
    // The timer runs once right away (delay 0), then every 1000 * 20 ms, which is 20 seconds.
    service.timer.schedule(service.timerTask, 0, 1000 * 20);
  }

}
