/*
 * Checks the alert editor. It shows the quote it was opened with or loads one, and checks the
 * bounds against the current price. On save it stores the alert in the local database, starts the
 * polling service and sends the alert to the local server, whose copy fills the editor when it
 * reopens. setUp turns notifications on and gives each test its own device token, because saving
 * with notifications off shows a dialog instead.
 */
package com.fx678.finace.alert.ui;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.db.AlertDatabase;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.alert.services.AlertPriceS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertPriceATest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The servers start before any activity so that the editor's requests are answered.
        LocalServers.start();
        app = RuntimeEnvironment.getApplication();
        UserSession.setNotifySwitch(app, true);
        UserSession.setXgDeviceToken(app, "editor-" + System.nanoTime());
    }

    /** As PriceFA opens it: with the quote of the product. */
    static Intent fromQuote(String price) {
        // These extras carry the price and two decimals, which the editor uses as the current
        // price and as the input precision.
        return new Intent(RuntimeEnvironment.getApplication(), AlertPriceA.class)
                .putExtra("code", "XAU").putExtra("ex", "WGJS").putExtra("name", "现货黄金")
                .putExtra("ex_name", "国际金属").putExtra("df", "2").putExtra("price", price)
                .putExtra("change", "15.70").putExtra("change100", "0.60%");
    }

    /**
     * A bound's switch has to be on before its value counts, because the switch decides whether
     * the bound is checked and saved.
     */
    private static void set(AlertPriceA a, int switchId, int inputId, String value) {
        ((SwitchCompat) a.findViewById(switchId)).setChecked(true);
        ((EditText) a.findViewById(inputId)).setText(value);
    }

    @Test
    public void savedAlertIsStoredLocallyAndOnTheServerAndPollingRestarts() throws Exception {
        AlertPriceA a = Robolectric.buildActivity(AlertPriceA.class, fromQuote("2635.80")).setup().get();
        assertEquals("2635.80", ((TextView) a.findViewById(R.id.txtLast)).getText().toString());
        set(a, R.id.btn_up_input, R.id.edt_up_input, "2650.5");
        set(a, R.id.btn_down_input, R.id.edt_down_input, "2600");
        set(a, R.id.btn_change100_input, R.id.edt_change100_input, "1.5");
        // Saving writes the local row and starts the polling service before the server replies, so
        // both are checked before settling.
        a.findViewById(R.id.btn_update_alert).performClick();

        AlertDatabase db = new AlertDatabase(app);
        AlertPrice stored = db.queryAlert("XAU");
        db.close();
        assertEquals("WGJS", stored.getKey());
        assertEquals("2650.5", stored.getAlertAbove());
        assertTrue(stored.isAlertBelowState() && stored.isAlertChange100State());
        assertEquals(AlertPriceS.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        LocalServers.settle();
        // Once the server replies, the success toast appears and the editor closes.
        assertEquals("价格预警设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // the server copy comes back when the editor opens again
        AlertPriceA again = Robolectric.buildActivity(AlertPriceA.class, fromQuote("2635.80")).setup().get();
        LocalServers.settle();
        // The reopened editor loads the stored alert from the server, and idling one second lets
        // it fill the inputs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("2650.5", ((EditText) again.findViewById(R.id.edt_up_input)).getText().toString());
        assertEquals("1.5", ((EditText) again.findViewById(R.id.edt_change100_input)).getText().toString());
        // switching one bound off is saved as off, here and on the server
        ((SwitchCompat) again.findViewById(R.id.btn_down_input)).setChecked(false);
        again.findViewById(R.id.btn_update_alert).performClick();
        LocalServers.settle();
        db = new AlertDatabase(app);
        // The bound switched off is stored as off, and the third editor reads it back from the
        // server as unchecked.
        assertFalse(db.queryAlert("XAU").isAlertBelowState());
        db.close();
        AlertPriceA third = Robolectric.buildActivity(AlertPriceA.class, fromQuote("2635.80")).setup().get();
        LocalServers.settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(((SwitchCompat) third.findViewById(R.id.btn_down_input)).isChecked());
    }

    @Test
    public void wrongOrMissingInputIsRefused() {
        AlertPriceA a = Robolectric.buildActivity(AlertPriceA.class, fromQuote("2635.80")).setup().get();
        // Checks run in order and stop at the first failure: nothing switched on, then an upper
        // bound not above 2635.80, then a lower bound not below it, then an empty rate field.
        a.findViewById(R.id.btn_update_alert).performClick();
        assertEquals("没有选择预警内容", ShadowToast.getTextOfLatestToast());
        set(a, R.id.btn_up_input, R.id.edt_up_input, "2600");
        a.findViewById(R.id.btn_update_alert).performClick();
        assertEquals("涨到的价格应该比现价高", ShadowToast.getTextOfLatestToast());
        set(a, R.id.btn_up_input, R.id.edt_up_input, "2700");
        set(a, R.id.btn_down_input, R.id.edt_down_input, "2640");
        a.findViewById(R.id.btn_update_alert).performClick();
        assertEquals("跌到的价格应该比现价低", ShadowToast.getTextOfLatestToast());
        set(a, R.id.btn_down_input, R.id.edt_down_input, "2600");
        set(a, R.id.btn_change100_input, R.id.edt_change100_input, "");
        a.findViewById(R.id.btn_update_alert).performClick();
        assertEquals("<涨跌幅：>没有填写", ShadowToast.getTextOfLatestToast());
        // Once the inputs pass, notifications being off makes save show a cancelable dialog
        // instead of storing. So there is no XAU row, and the editor stays open.
        UserSession.setNotifySwitch(app, false);
        set(a, R.id.btn_change100_input, R.id.edt_change100_input, "2");
        a.findViewById(R.id.btn_update_alert).performClick();
        assertTrue(shadowOf(org.robolectric.shadows.ShadowDialog.getLatestDialog()).isCancelable());
        AlertDatabase db = new AlertDatabase(app);
        // queryAlert returns an alert object even when no row exists, so the check looks for a
        // null code.
        assertNull(db.queryAlert("XAU").getCode());
        db.close();
        assertFalse(a.isFinishing());
    }

    @Test
    public void inputKeepsTheProductsDecimalPlaces() {
        AlertPriceA a = Robolectric.buildActivity(AlertPriceA.class, fromQuote("2635.80")).setup().get();
        EditText up = a.findViewById(R.id.edt_up_input);
        // The input filter keeps at most the product's two decimals, cutting 2650.123 to 2650.12.
        up.setText("2650.123");
        assertEquals("2650.12", up.getText().toString());
        EditText rate = a.findViewById(R.id.edt_change100_input);
        // In the rate field a leading point is dropped, so ".5" becomes "5".
        rate.setText(".5");
        assertEquals("5", rate.getText().toString());
    }

    @Test
    public void withoutAPriceTheQuoteIsLoadedFirst() throws Exception {
        Intent fromList = new Intent(app, AlertPriceA.class).putExtra("code", "XAG").putExtra("ex", "WGJS")
                .putExtra("ex_name", "国际金属").putExtra("name", "现货白银");
        AlertPriceA a = Robolectric.buildActivity(AlertPriceA.class, fromList).setup().get();
        // Without a price extra the editor fetches the quote; the loop settles up to 20 times
        // until the last price appears.
        for (int i = 0; i < 20 && ((TextView) a.findViewById(R.id.txtLast)).getText().length() == 0; i++) {
            LocalServers.settle();
        }
        assertEquals("30.855", ((TextView) a.findViewById(R.id.txtLast)).getText().toString());
    }
}
