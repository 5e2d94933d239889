/*
 * Drives the home tab against LocalServers. Each test starts the servers before building the
 * activity and calls settle afterwards, so the feed has loaded before anything is asserted. The
 * first test checks the feed rows, the first news title and the screens that three shortcut
 * buttons start. The second checks that the banner caption follows the pager and that rebinding a
 * list row leaves the page alone.
 */
package com.fx678.finace.a1005.ui;

import android.widget.ListView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.account.ui.MXXXXLoginA;
import com.fx678.finace.exchange.ui.ExchangeA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Tab_Home2015ATest {

    @Test
    public void feedFromTheServerAndShortcutsOpenTheirScreens() throws Exception {
        LocalServers.start();
        Tab_Home2015A home = Robolectric.buildActivity(Tab_Home2015A.class).setup().get();
        LocalServers.settle();
        ListView list = (ListView) home.findViewById(R.id.listview);
        // Footers are subtracted so that only feed rows are counted.
        assertEquals(12, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("美联储维持利率不变，黄金短线走高", Tab_Home2015A.newsItems.get(0).title);

        home.findViewById(R.id.btn_fx_price).performClick();
        assertEquals(ExchangeA.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btn_f_mxxxx_kgame).performClick();
        assertEquals(MXXXXLoginA.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Credentials are written to "tlogin_config" before this click, and with them stored the
        // button starts M2005MainA.
        home.getSharedPreferences("tlogin_config", 0).edit().putString("username", "13800000000").putString("password", "123456").commit();
        home.findViewById(R.id.btn_f_m2005).performClick();
        assertEquals(com.fx678.finace.m2005.ui.M2005MainA.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerTitleFollowsItsPageAndARebindKeepsThePage() throws Exception {
        LocalServers.start();
        Tab_Home2015A home = Robolectric.buildActivity(Tab_Home2015A.class).setup().get();
        LocalServers.settle();
        // Moving to page 1 should switch the caption to the second news item's title.
        home.bannerPager.setCurrentItem(1);
        assertEquals(Tab_Home2015A.newsItems.get(1).title, home.bannerTitleView.getText().toString());
        ListView list = (ListView) home.findViewById(R.id.listview);
        // Rebinding row 0 with its current view must not reset the banner pager, which stays on
        // page 1.
        home.newsAdapter.getView(0, list.getChildAt(0), list);
        assertEquals(1, home.bannerPager.getCurrentItem());
    }
}
