/*
 * Keeps a background service alive that polls the stored price alerts. onCreate starts a worker
 * thread, which fills the shared fields and schedules a repeating timer. Each timer tick reaches
 * the handler, which launches the checking job.
 */
package com.fx678.finace.alert.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.db.AlertDatabase;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Alert price service to poll for alerts.
 */
public class AlertPriceS extends Service {

  Handler handler = new AlertPriceHandler(this);

  Intent intent;

  Bundle bundle;

  AlertDatabase dao;

  Timer timer;

  TimerTask timerTask;

  ArrayList<AlertPrice> alertPrices;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    new AlertPriceStarter(this).start();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    // START_STICKY has the system recreate the service after it is killed, which runs onCreate and
    // restarts polling.
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    timerTask.cancel();
    timer.cancel();

    timer = null;
    timerTask = null;
    dao = null;
    alertPrices = null;
    intent = null;
    bundle = null;
  }
}
