/*
 * Checks the message box. Alerts logged on the device and notices fetched from the local server
 * are shown together in groups by date. They can be cleared through a confirm dialog, after which
 * the clear button hides, and a refresh then shows the empty-list footer.
 */
package com.fx678.finace.alert.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1006.data.AlertMsg;
import com.fx678.finace.a1006.db.MessageDatabase;
import com.fx678.finace.account.store.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageBoxATest {

    @Test
    public void noticesAreGroupedByDateAndCanBeCleared() throws Exception {
        LocalServers.start();
        UserSession.setXgDeviceToken(RuntimeEnvironment.getApplication(), "box-" + System.nanoTime());
        // one alert fired on this device, logged the way AlertPriceR logs it
        AlertMsg fired = new AlertMsg();
        fired.setTitle("[现货白银],最新30.10");
        fired.setMsg("涨跌幅-1.00%,低于设置的30.20,时间:12-18 16:05");
        fired.setTime("12-18 16:05");
        fired.setAlertType("1");
        MessageDatabase store = new MessageDatabase(RuntimeEnvironment.getApplication());
        // The device log entry is stored before the screen opens so that the first load includes
        // it.
        store.insertMessage(fired);
        store.close();
        ActivityController<MessageBoxA> controller = Robolectric.buildActivity(MessageBoxA.class).setup();
        MessageBoxA box = controller.get();
        LocalServers.settle();
        // Four groups result. The local entry's group key is its short month-day date and its time
        // keeps only hour and minute. Server entries are grouped under a full date.
        assertEquals(4, box.adapter.getGroupCount());
        assertEquals("12-18", box.groups.get(0).date);
        assertEquals("[现货白银],最新30.10", box.adapter.getChildItem(0, 0).getTitle());
        assertEquals("16:05", box.adapter.getChildItem(0, 0).getTime());
        assertEquals("2026-12-18", box.groups.get(1).date);
        assertEquals("国际金属-现货黄金", box.adapter.getChildItem(1, 0).getTitle());
        assertEquals("15:30", box.adapter.getChildItem(1, 0).getTime());
        assertEquals(View.VISIBLE, box.findViewById(R.id.button_clearall).getVisibility());

        box.findViewById(R.id.button_clearall).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the dialog sends the clear request; the toast and the empty adapter follow
        // once the server replies.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalServers.settle();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, box.adapter.getGroupCount());
        assertEquals(View.GONE, box.findViewById(R.id.button_clearall).getVisibility());
        // After clearing, a refresh finds no messages and the footer shows the empty text.
        box.onRefresh();
        LocalServers.settle();
        assertEquals("暂无消息记录", ((TextView) box.findViewById(R.id.footertextView)).getText().toString());

        // The menu item with id city opens the alert list screen.
        shadowOf(box).clickMenuItem(R.id.city);
        assertEquals(AlertBoxA.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
    }
}
