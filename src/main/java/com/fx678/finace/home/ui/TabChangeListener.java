/*
 * TabHost listener for MainA. On each tab change it updates the tab tag, logs a MobclickAgent
 * event for the tab and sets MainA.adClosed, which DrawerStateListener reads. Some tabs also do
 * extra work. In night mode, tab2 goes through MainA.showMarketTab and sets
 * Tab_PriceListA.priceMode, and tab4 also asks for the calendar permission.
 */
package com.fx678.finace.home.ui;

import android.widget.TabHost;

import com.fx678.finace.alert.ui.Tab_PriceListA;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

class TabChangeListener implements TabHost.OnTabChangeListener {
    private final MainA mainActivity;

    TabChangeListener(MainA main) {
        mainActivity = main;
    }

    @Override
    public void onTabChanged(String tabId) {
        // adClosed is set true first and cleared only for tab1. Every other id, including unknown
        // ones, leaves it true, and DrawerStateListener then keeps the drawer shut.
        MainA.adClosed = true;
        if ("tab1".equals(tabId)) {
            mainActivity.updateTabTag(tabId);
            MainA.adClosed = false;
            MobclickAgent.onEvent(mainActivity, "M_HOME");
        } else if ("tab2".equals(tabId)) {
            // In night mode, tab2 is handled by MainA.showMarketTab instead of updateTabTag.
            if (UserSession.isNightMode(mainActivity)) {
                MainA.showMarketTab(mainActivity, tabId);
            } else {
                mainActivity.updateTabTag(tabId);
            }
            MobclickAgent.onEvent(mainActivity, "M_MARKET");
            // priceMode is static, so "hq" stays set for Tab_PriceListA until other code changes
            // it.
            Tab_PriceListA.priceMode = "hq";
        } else if ("tab3".equals(tabId)) {
            mainActivity.updateTabTag(tabId);
            MobclickAgent.onEvent(mainActivity, "M_NEWS");
        } else if ("tab4".equals(tabId)) {
            mainActivity.updateTabTag(tabId);
            MobclickAgent.onEvent(mainActivity, "M_CALENDAR");
            mainActivity.requestCalendarPermission(mainActivity);
        } else if ("tab5".equals(tabId)) {
            mainActivity.updateTabTag(tabId);
            MobclickAgent.onEvent(mainActivity, "M_WO");
        }
    }
}
