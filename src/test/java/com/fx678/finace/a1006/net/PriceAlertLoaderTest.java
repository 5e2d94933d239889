/*
 * Checks that fetchAlerts pulls the cloud alerts for the stored device token into AlertDatabase.
 * Two alerts should arrive, and the EURUSD one keeps its exchange key, display name, "df" value,
 * price bound and alert flags.
 */
package com.fx678.finace.a1006.net;

import android.app.Application;

import com.fx678.finace.LocalServers;
import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.db.AlertDatabase;
import com.fx678.finace.account.store.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PriceAlertLoaderTest {

    @Test
    public void cloudAlertsAreCopiedIntoTheLocalStore() throws Exception {
        LocalServers.start();
        Application app = RuntimeEnvironment.getApplication();
        // A nanoTime suffix gives each run a different device token.
        UserSession.setXgDeviceToken(app, "sync-" + System.nanoTime());
        new PriceAlertLoader().fetchAlerts(app);
        LocalServers.settle();
        AlertDatabase db = new AlertDatabase(app);
        assertEquals(2, db.queryAllAlerts().size());
        AlertPrice eur = db.queryAlert("EURUSD");
        // The database is closed before the field checks, which only read the AlertPrice already
        // loaded.
        db.close();
        assertEquals("WH", eur.getKey());
        assertEquals("外汇-欧元美元", eur.getName());
        assertEquals("2", eur.getDf());
        // Only the below-price and change flags are on for this alert; the above flag is off.
        assertFalse(eur.isAlertAboveState());
        assertTrue(eur.isAlertBelowState() && eur.isAlertChange100State());
        assertEquals("1.1650", eur.getAlertBelow());
    }
}
