/*
 * Starts the main tab screen against the local servers and checks its five tabs, its delayed
 * start-up work, the two-press exit and the rating prompt. Start-up work is awaited by stepping
 * the main looper 100 ms at a time and settling the servers, for at most 30 rounds, until a dialog
 * shows. The rating test stores an open count of 3 before a fresh setup raises it to 4. The
 * prompt's positive button then records the star and opens the market listing.
 */
package com.fx678.finace.home.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TabHost;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1005.ui.Tab_Home2015A;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.account.ui.MXXXXListA;
import com.fx678.finace.alert.ui.Tab_PriceListA;
import com.fx678.finace.m1006.view.M1006FA;
import com.fx678.finace.news.ui.M1010_NewsA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainATest {

    @Test
    public void fiveTabsStartUpWorkAndBackTwiceToLeave() throws Exception {
        LocalServers.start();
        MainA main = Robolectric.buildActivity(MainA.class).setup().get();
        TabHost tabs = main.getTabHost();
        Class<?>[] screens = {Tab_Home2015A.class, Tab_PriceListA.class, M1010_NewsA.class, M1006FA.class, MXXXXListA.class};
        for (int i = 0; i < screens.length; i++) {
            tabs.setCurrentTab(i);
            // Each tab's content is read from its spec as an intent. Its component must match the
            // expected screen, and its tag must run from tab1 to tab5 in order.
            Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
            assertEquals(screens[i].getName(), content.getComponent().getClassName());
            assertEquals("tab" + (i + 1), tabs.getCurrentTabTag());
        }

        // after 1 s: trading server list, watchlist quotes and the update check
        Dialog update = null;
        for (int i = 0; i < 30 && update == null; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            LocalServers.settle();
            update = ShadowDialog.getLatestDialog();
        }
        assertNotNull(update);
        // A non-empty fx678.trading preference file shows that the start-up work stored data.
        assertFalse(main.getSharedPreferences("fx678.trading", 0).getAll().isEmpty());

        main.onBackPressed();
        // The first back press only shows the exit hint toast; the activity finishes on the second
        // press.
        assertEquals(main.getString(R.string.text_back_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void thirdLaunchAsksForARatingThatOpensTheMarket() throws Exception {
        LocalServers.start();
        // This controller is only created to get a context for writing the open count; it is never
        // set up.
        MainA main = Robolectric.buildActivity(MainA.class).get();
        UserSession.setAppOpenTimes(main, 3);
        Robolectric.buildActivity(MainA.class).setup();
        AlertDialog rating = null;
        for (int i = 0; i < 30 && rating == null; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if ("喜欢，请给个好评吧".equals(shadowOf(d).getTitle())) {
                    rating = (AlertDialog) d;
                }
            }
        }
        // Setup raised the stored count from 3 to 4.
        assertEquals(4, UserSession.getAppOpenTimes(main));
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(UserSession.isAppGiveStar(main));
        assertEquals("market://details?id=com.fx678.finace", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // let the rest of the start-up work (the update check) finish inside this test
        for (int i = 0; i < 30 && ShadowDialog.getLatestDialog() == rating; i++) {
            LocalServers.settle();
        }
    }
}
