/*
 * Supplies the row views for the list widget. Each request to this RemoteViewsService gets a new
 * WidgetListFactory, built from the application context and the binding intent.
 */
package com.fx678.finace.alert.services;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.widget.RemoteViewsService;

import com.fx678.finace.a1006.widget.WidgetListFactory;

/**
 * Service implementation for the widget.
 */
public class WidgetService extends RemoteViewsService {

  @Override
  public RemoteViewsFactory onGetViewFactory(Intent intent) {
    return new WidgetListFactory(getApplicationContext(), intent);
  }

  @NonNull
  @Override
  public IBinder onBind(Intent intent) {
    return super.onBind(intent);
  }

}
