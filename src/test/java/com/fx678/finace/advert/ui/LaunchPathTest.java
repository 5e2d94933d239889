/*
 * Follows the app from the splash screen to the main screen against the local test servers. It
 * checks first-run seeding, the launch advert's countdown, its skip and tap paths, and the
 * fallback when no advert is cached. The configured 360x640dp xhdpi screen is 720x1280 pixels,
 * which matches the advert key that the splash screen caches and passes on.
 */
package com.fx678.finace.advert.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.home.ui.WebView_baseA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchPathTest {

    /**
     * The servers start before the splash activity so that its requests are answered. The helper
     * then settles them and moves the clock two seconds for the splash delay before it reads which
     * activity was launched.
     */
    private static Intent afterSplash() throws Exception {
        LocalServers.start();
        LogoA logo = Robolectric.buildActivity(LogoA.class).setup().get();
        LocalServers.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(logo).getNextStartedActivity();
    }

    @Test
    public void firstRunSeedsWatchlistsTurnsPushOnAndOpensTheAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = afterSplash();
        assertEquals(StartAdvertA.class.getName(), next.getComponent().getClassName());
        // The first run fills both watchlist tables with eight entries each.
        assertEquals(8, new CustomPriceDao(app, "hq").getCount());
        assertEquals(8, new CustomPriceDao(app, "flag_yb").getCount());
        assertTrue(UserSession.isPushEnabled(app));
        // the ad list fetched from the ad server is cached for the launch ad
        assertEquals("ADVERT_LAUNCH_720_1280", app.getSharedPreferences("com.fx678.finance.ad", 0).getString("keyADVERT_LAUNCH_720_1280", ""));
    }

    @Test
    public void launchAdCountsDownToMainAndSkipGoesAtOnce() throws Exception {
        Intent ad = afterSplash();
        StartAdvertA counting = Robolectric.buildActivity(StartAdvertA.class, ad).setup().get();
        // One second into the countdown nothing has started yet; three seconds later the advert
        // has handed over to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(counting).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainA.class.getName(), shadowOf(counting).getNextStartedActivity().getComponent().getClassName());

        StartAdvertA skipped = Robolectric.buildActivity(StartAdvertA.class, ad).setup().get();
        skipped.findViewById(R.id.skip).performClick();
        // Skip opens the main screen without waiting and finishes the advert screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainA.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());

        StartAdvertA tapped = Robolectric.buildActivity(StartAdvertA.class, ad).setup().get();
        // Tapping the advert first starts its page in the web view and then the main screen, so
        // two started activities are queued in that order.
        tapped.openAdPage();
        Intent page = shadowOf(tapped).getNextStartedActivity();
        assertEquals(WebView_baseA.class.getName(), page.getComponent().getClassName());
        assertEquals("http://data.example/static/advert/launch.html", page.getStringExtra("web_url"));
        assertEquals(MainA.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noCachedAdGoesStraightToMain() {
        // No splash run happened in this test, so nothing is cached under the screen_size key, and
        // the screen goes straight to the main screen.
        StartAdvertA ad = Robolectric.buildActivity(StartAdvertA.class,
                new Intent().putExtra("screen_size", "ADVERT_LAUNCH_720_1280")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainA.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }
}
