package com.fx678.finace.alert.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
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
        ActivityController<MessageBoxA> controller = Robolectric.buildActivity(MessageBoxA.class).setup();
        MessageBoxA box = controller.get();
        LocalServers.settle();
        assertEquals(3, box.adapter.getGroupCount());
        assertEquals("2026-12-18", box.groups.get(0).date);
        assertEquals("国际金属-现货黄金", box.adapter.getChildItem(0, 0).getTitle());
        assertEquals("15:30", box.adapter.getChildItem(0, 0).getTime());
        assertEquals(View.VISIBLE, box.findViewById(R.id.button_clearall).getVisibility());

        box.findViewById(R.id.button_clearall).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalServers.settle();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, box.adapter.getGroupCount());
        assertEquals(View.GONE, box.findViewById(R.id.button_clearall).getVisibility());
        box.onRefresh();
        LocalServers.settle();
        assertEquals("暂无消息记录", ((TextView) box.findViewById(R.id.footertextView)).getText().toString());

        shadowOf(box).clickMenuItem(R.id.city);
        assertEquals(AlertBoxA.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
    }
}
