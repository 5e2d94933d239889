/*
 * Tests price-alert polling. AlertPriceS reads the stored alerts and starts ChargeAlertPriceIS,
 * which fetches quotes from the local servers and broadcasts one intent for each crossed bound.
 * The helpers build alerts and run a single check directly, so most tests skip the polling service
 * and look only at the broadcasts. The servers return fixed quotes, such as 2635.80 for XAU. As
 * these assertions use them, alert types 0, 1 and 2 mark the above, below and change-rate bounds.
 */
package com.fx678.finace.alert.services;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fx678.finace.LocalServers;
import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.db.AlertDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertPriceSTest {

    /**
     * A bound given as "0" is stored switched off, so alert("WGJS", "XAU", "2630", "0", "0") arms
     * only the upper bound; the name is key-code, with two decimals.
     */
    static AlertPrice alert(String key, String code, String up, String down, String rate) {
        AlertPrice a = new AlertPrice();
        a.setKey(key);
        a.setCode(code);
        a.setName(key + "-" + code);
        a.setDf("2");
        a.setAlertAbove(up);
        a.setAlertAboveState(!"0".equals(up));
        a.setAlertBelow(down);
        a.setAlertBelowState(!"0".equals(down));
        a.setAlertChange100(rate);
        a.setAlertChange100State(!"0".equals(rate));
        return a;
    }

    /** Runs one check of ChargeAlertPriceIS over the alerts; returns the alert broadcasts it sent. */
    static List<Intent> check(AlertPrice... alerts) {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first keeps broadcasts from earlier checks in the same test out of the returned
        // list.
        shadowOf(app).clearBroadcastIntents();
        Intent job = new Intent(app, ChargeAlertPriceIS.class).putExtra("list", new ArrayList<>(Arrays.asList(alerts)));
        // handleIntent runs onHandleIntent on the test thread, so every broadcast has been sent by
        // the time it returns.
        Robolectric.buildIntentService(ChargeAlertPriceIS.class, job).create().handleIntent();
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void storedAlertsArePolledAndACrossedBoundIsBroadcast() throws Exception {
        LocalServers.start();
        Application app = RuntimeEnvironment.getApplication();
        AlertDatabase db = new AlertDatabase(app);
        db.insertAlert(alert("WGJS", "XAU", "2630", "0", "0"));
        db.close();
        ServiceController<AlertPriceS> service = Robolectric.buildService(AlertPriceS.class).create().startCommand(0, 1);
        // The service works off the main thread, so the loop sleeps and idles up to 50 times,
        // about one second, until the check service has been started.
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedService() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(ChargeAlertPriceIS.class.getName(), job.getComponent().getClassName());

        shadowOf(app).clearBroadcastIntents();
        // Running the job that the service built means the check gets the alert list exactly as
        // the service packed it.
        Robolectric.buildIntentService(ChargeAlertPriceIS.class, job).create().handleIntent();
        Intent fired = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.fx678.finace.broadcastreceiver.APR", fired.getAction());
        assertEquals(app.getPackageName(), fired.getPackage());
        assertEquals(0, fired.getIntExtra("alerttype", -1));
        // XAU at 2635.80 is above the 2630 bound, so an above alert fires and carries both prices
        // as strings.
        assertEquals("2635.80", fired.getStringExtra("last"));
        assertEquals("2630", fired.getStringExtra("alertprice"));
        service.destroy();
    }

    @Test
    public void belowAndRateBoundsFireOnlyWhenCrossed() throws Exception {
        LocalServers.start();
        // With XAU at 2635.80, neither the 2700 upper bound nor the 2600 lower bound is crossed
        // and the change stays under the 1 rate bound, so nothing is sent.
        assertTrue(check(alert("WGJS", "XAU", "2700", "2600", "1")).isEmpty());
        assertEquals(1, check(alert("WH", "EURUSD", "0", "1.1725", "0")).get(0).getIntExtra("alerttype", -1));
        // USDJPY's change of 0.23 exceeds the 0.2 bound, so a rate alert fires and carries the
        // change.
        Intent rate = check(alert("WH", "USDJPY", "0", "0", "0.2")).get(0);
        assertEquals(2, rate.getIntExtra("alerttype", -1));
        assertEquals("0.23", rate.getStringExtra("chang100"));
    }

    @Test
    public void aRateEqualToTheBoundDoesNotFire() throws Exception {
        LocalServers.start();
        // The rate has to exceed the bound strictly: a change of 0.23 against a 0.23 bound sends
        // nothing.
        assertTrue(check(alert("WH", "USDJPY", "0", "0", "0.23")).isEmpty());
    }

    @Test
    public void appStartStartsThePolling() throws Exception {
        LocalServers.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.fx678.finace.home.ui.MainA.class).setup();
        // Two seconds of clock let the main screen's delayed start-up work start the polling
        // service. Other services start too, so the whole queue is drained while searching for it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        boolean started = false;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started |= AlertPriceS.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(started);
        // let the rest of the start-up work (the update check) finish inside this test
        for (int i = 0; i < 30 && org.robolectric.shadows.ShadowDialog.getLatestDialog() == null; i++) {
            LocalServers.settle();
        }
    }

    @Test
    public void withoutAlertsThePollingStopsItself() throws Exception {
        AlertPriceS service = Robolectric.buildService(AlertPriceS.class).create().get();
        // With no alerts stored, the service stops itself from its background work; the loop waits
        // up to about a second for that.
        for (int i = 0; i < 50 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
