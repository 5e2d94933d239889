/*
 * Checks the alert list screen. It loads the device's alerts from the local server and copies them
 * into the local alert database, opens the editor for a tapped row, and deletes a row from its
 * swipe menu. The row is removed locally at once and on the server afterwards. Each test sets a
 * device token made unique by System.nanoTime, so the server sees a device it has not seen before.
 */
package com.fx678.finace.alert.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1006.db.AlertDatabase;
import com.fx678.finace.account.store.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertBoxATest {

    /**
     * Asks the adapter for a new row view, with no view to recycle, so text can be read without
     * laying out the list.
     */
    private static String row(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listsServerAlertsOpensOneAndSwipeDeletesIt() throws Exception {
        LocalServers.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSession.setXgDeviceToken(app, "box-" + System.nanoTime());
        AlertBoxA box = Robolectric.buildActivity(AlertBoxA.class).setup().get();
        // Settling lets the server's reply arrive and be applied to the list and the database.
        LocalServers.settle();
        ListView list = box.findViewById(R.id.mList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("国际金属-现货黄金", row(list, 0, R.id.alert_item_name));
        assertEquals("2650", row(list, 0, R.id.alert_above));
        // Bounds that are switched off show "--"; the rate field keeps its percent sign.
        assertEquals("--%", row(list, 0, R.id.alert_change_100));
        assertEquals("--", row(list, 1, R.id.alert_above));
        AlertDatabase db = new AlertDatabase(app);
        assertEquals(2, db.queryAllAlerts().size());

        // Measuring and laying out the list at 720x1000 makes it create child views, which item
        // clicks and the swipe menu need.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(box).getNextStartedActivity();
        assertEquals(AlertPriceA.class.getName(), open.getComponent().getClassName());
        assertEquals("WGJS", open.getStringExtra("ex"));
        assertEquals("现货黄金", open.getStringExtra("name"));

        ViewGroup swipeRow = (ViewGroup) list.getChildAt(0);
        ((ViewGroup) swipeRow.getChildAt(1)).getChildAt(0).performClick();
        // The local row is gone right away, before the server replies; the two settles let the
        // delete request and the reload finish.
        assertEquals(1, db.queryAllAlerts().size());
        LocalServers.settle();
        LocalServers.settle();
        assertEquals("价格预警删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("外汇-欧元美元", row(list, 0, R.id.alert_item_name));
        db.close();
    }

    @Test
    public void deletingTheLastAlertEmptiesTheList() throws Exception {
        LocalServers.start();
        UserSession.setXgDeviceToken(RuntimeEnvironment.getApplication(), "last-" + System.nanoTime());
        AlertBoxA box = Robolectric.buildActivity(AlertBoxA.class).setup().get();
        LocalServers.settle();
        // Deletes the first remaining alert twice, each time followed by two settles, so both
        // server alerts are removed and the adapter ends empty.
        for (int i = 0; i < 2; i++) {
            box.deleteAlert(box.alertPriceList.get(0));
            LocalServers.settle();
            LocalServers.settle();
        }
        assertEquals(0, ((ListView) box.findViewById(R.id.mList)).getAdapter().getCount());
    }
}
