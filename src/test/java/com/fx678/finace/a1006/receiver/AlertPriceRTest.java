/*
 * Follows a price alert from the editor to the message box. Saving an upper bound of 2630 for gold
 * starts the polling service, which then starts the check service. Checked against the served
 * quote of 2635.80, that service posts a notification whose second action opens the message box
 * with the logged message first. Afterwards the alert's above flag reads false and polling is
 * started again.
 */
package com.fx678.finace.a1006.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1006.data.AlertMsg;
import com.fx678.finace.a1006.db.AlertDatabase;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.alert.services.AlertPriceS;
import com.fx678.finace.alert.services.ChargeAlertPriceIS;
import com.fx678.finace.alert.ui.AlertPriceA;
import com.fx678.finace.alert.ui.MessageBoxA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertPriceRTest {

    @Test
    public void savedAlertCrossedByTheQuoteNotifiesAndLogsTheMessage() throws Exception {
        LocalServers.start();
        Application app = RuntimeEnvironment.getApplication();
        // Turns on the notify switch in the stored session before the alert is saved; the later
        // assertion reads the first posted notification.
        UserSession.setNotifySwitch(app, true);
        // saved while gold stood at 2620; the local server's quote is 2635.80
        Intent editor = new Intent(app, AlertPriceA.class).putExtra("code", "XAU").putExtra("ex", "WGJS")
                .putExtra("name", "现货黄金").putExtra("ex_name", "国际金属").putExtra("df", "2").putExtra("price", "2620.00");
        AlertPriceA a = Robolectric.buildActivity(AlertPriceA.class, editor).setup().get();
        ((SwitchCompat) a.findViewById(R.id.btn_up_input)).setChecked(true);
        ((EditText) a.findViewById(R.id.edt_up_input)).setText("2630");
        // Saving with the upper switch on and 2630 entered should start AlertPriceS, read here as
        // the next started service.
        a.findViewById(R.id.btn_update_alert).performClick();

        Intent polling = shadowOf(app).getNextStartedService();
        assertEquals(AlertPriceS.class.getName(), polling.getComponent().getClassName());
        // Only create() runs on the polling service. The loop then idles the main looper in up to
        // 50 rounds of 20 ms, about one second in all, until another service has been started.
        Robolectric.buildService(AlertPriceS.class, polling).create();
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedService() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent check = shadowOf(app).getNextStartedService();
        // handleIntent runs the check on the test thread, and the following idle flushes whatever
        // it posted to the main looper.
        Robolectric.buildIntentService(ChargeAlertPriceIS.class, check).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();

        Notification n = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The title is the name in brackets plus the latest quote, 2635.80, which lies above the
        // 2630 bound.
        assertEquals("[现货黄金],最新2635.80", shadowOf(n).getContentTitle().toString());
        // the notification's history action opens the message box, which lists the logged message first
        Intent history = shadowOf(n.actions[1].actionIntent).getSavedIntent();
        // The saved intent of actions[1] is used to start MessageBoxA directly.
        MessageBoxA box = Robolectric.buildActivity(MessageBoxA.class, history).setup().get();
        ExpandableListView list = (ExpandableListView) box.findViewById(R.id.expandablelistview);
        assertEquals("[现货黄金],最新2635.80", ((AlertMsg) list.getExpandableListAdapter().getChild(0, 0)).getTitle());
        AlertDatabase db = new AlertDatabase(app);
        // Once the alert has fired, the saved alert's above flag reads false.
        assertFalse(db.queryAlert("XAU").isAlertAboveState());
        db.close();
        // The check ends by starting AlertPriceS again.
        assertEquals(AlertPriceS.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
