/*
 * DrawerLayout listener for MainA's static drawer. While MainA.adClosed is true, every callback
 * closes the drawer again. Otherwise, state changes refresh the ad view only when the preference
 * under "key" + currentAdKey equals currentAdKey. On close, the key is rebuilt, the cached ad is
 * loaded, and message 801 is posted to MainA's handler when the same check passes.
 */
package com.fx678.finace.home.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * 抽屉状态变化的时候
 */
class DrawerStateListener implements DrawerLayout.DrawerListener {
    private final MainA mainActivity;

    DrawerStateListener(MainA main) {
        mainActivity = main;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // With the ad closed, any state change shuts the drawer and skips the preference check.
        if (MainA.adClosed) {
            MainA.drawerLayout.closeDrawer(MainA.drawerContent);
            return;
        }

        String lastAdVersion = mainActivity.prefs.getString("key" + mainActivity.currentAdKey, "");
        // The view is refreshed only when the stored value matches the current key. Any other
        // value, including the default "", closes the drawer instead.
        if (mainActivity.currentAdKey.equals(lastAdVersion)) {
            mainActivity.refreshAdView();
        } else MainA.drawerLayout.closeDrawer(MainA.drawerContent);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (MainA.adClosed) {
            MainA.drawerLayout.closeDrawer(MainA.drawerContent);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (MainA.adClosed) MainA.drawerLayout.closeDrawer(MainA.drawerContent);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (MainA.adClosed) MainA.drawerLayout.closeDrawer(MainA.drawerContent);

        // The key is rebuilt and the cached ad loaded before the check. This way the check, and
        // message 801 in MainHandler, both use the new key.
        mainActivity.currentAdKey = mainActivity.buildAdKey();
        mainActivity.loadCachedAd();

        String lastAdVersion = mainActivity.prefs.getString("key" + mainActivity.currentAdKey, "");
        if (mainActivity.currentAdKey.equals(lastAdVersion)) {
            mainActivity.handler.sendEmptyMessage(801);
        }

    }
}
