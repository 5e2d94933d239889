package com.fx678.finace.home.ui;

import android.widget.TabHost;

import com.fx678.finace.alert.ui.Tab_PriceListA;
import com.fx678.finace.mxxxx.settings.AppSettings;

class TabChangeListener implements TabHost.OnTabChangeListener {
    private final MainA mainActivity;

    TabChangeListener(MainA main) {
        mainActivity = main;
    }

    @Override
    public void onTabChanged(String tabId) {
        MainA.adClosed = true;
        if ("tab1".equals(tabId)) {
            mainActivity.updateTabTag(tabId);
            MainA.adClosed = false;
            com.umeng.a.b.a(mainActivity, "M_HOME");
        } else if ("tab2".equals(tabId)) {
            if (AppSettings.isNightMode(mainActivity)) {
                MainA.showMarketTab(mainActivity, tabId);
            } else {
                mainActivity.updateTabTag(tabId);
            }
            com.umeng.a.b.a(mainActivity, "M_MARKET");
            Tab_PriceListA.priceMode = "hq";
        } else if ("tab3".equals(tabId)) {
            mainActivity.updateTabTag(tabId);
            com.umeng.a.b.a(mainActivity, "M_NEWS");
        } else if ("tab4".equals(tabId)) {
            mainActivity.updateTabTag(tabId);
            com.umeng.a.b.a(mainActivity, "M_CALENDAR");
            mainActivity.requestCalendarPermission(mainActivity);
        } else if ("tab5".equals(tabId)) {
            mainActivity.updateTabTag(tabId);
            com.umeng.a.b.a(mainActivity, "M_WO");
        }
    }
}
