/*
 * Drives the settings screen's switches under Robolectric and checks what each switch changes: the
 * stored preference, the views that depend on it and the home-screen widget. Each test builds a
 * fresh activity, flips switches in a set order and reads the results back through UserSession,
 * which ties each switch to the key that its reader uses.
 */
package com.fx678.finace.account.ui;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a1006.receiver.CustomAppWidgetProvider;
import com.fx678.finace.account.store.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void switchesAreKeptUnderTheKeysTheirReadersUse() {
        // setupActivity takes the activity through create, start and resume, so the switch
        // listeners are attached before any switch is flipped.
        MXXXXSettingA a = Robolectric.setupActivity(MXXXXSettingA.class);
        a.notifySwitch.setChecked(true);
        assertTrue(UserSession.isPushEnabled(a));
        assertEquals(View.GONE, a.findViewById(R.id.push_summary).getVisibility());
        a.notifySwitch.setChecked(false);
        assertFalse(UserSession.isPushEnabled(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.push_summary).getVisibility());

        // The interval switches act as one group: checking the five-second switch unchecks the
        // ten-second one. The stored value follows the switch checked last, first "10" and then
        // "5".
        a.tenSecondSwitch.setChecked(true);
        assertEquals("10", UserSession.getRefreshSetting(a));
        a.fiveSecondSwitch.setChecked(true);
        assertFalse(a.tenSecondSwitch.isChecked());
        assertEquals("5", UserSession.getRefreshSetting(a));
        // Turning automatic refresh off stores a value that is not an interval and hides the
        // interval options.
        a.refreshSwitch.setChecked(false);
        assertEquals("refresh_non_auto", UserSession.getRefreshSetting(a));
        assertEquals(View.GONE, a.findViewById(R.id.refresh_options).getVisibility());
    }

    @Test
    public void liveAlertSwitchesDriveVibrateAndTheService() {
        MXXXXSettingA a = Robolectric.setupActivity(MXXXXSettingA.class);
        a.serviceSwitch.setChecked(false);
        // Idling the main looper runs the work that the service switch posts, before the dependent
        // switches are read.
        shadowOf(a.getMainLooper()).idle();
        assertFalse(UserSession.isLiveStatebarFresh(a));
        assertFalse(a.pushSwitch.isChecked());
        assertFalse(a.vibrateSwitch.isChecked());

        // Turning quiet mode on also checks vibrate, and turning the service back on rechecks push
        // and starts the live service.
        a.quietSwitch.setChecked(true);
        assertTrue(UserSession.isLiveStateLow(a));
        assertTrue(a.vibrateSwitch.isChecked());
        a.serviceSwitch.setChecked(true);
        assertTrue(a.pushSwitch.isChecked());
        assertEquals("com.fx678.finace.m1005.model.M1005LiveS", shadowOf(a).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void refreshChoiceIsLabelledAsTheWidgetShowsIt() {
        MXXXXSettingA a = Robolectric.setupActivity(MXXXXSettingA.class);
        a.refreshSwitch.setChecked(true);
        a.tenSecondSwitch.setChecked(true);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(a));
        // createWidget runs the provider's update, so the widget text comes from the interval
        // saved two lines above. The expected label is the switch text with "每" removed and "自动刷新"
        // appended.
        int id = widgets.createWidget(CustomAppWidgetProvider.class, R.layout.widget_layout);
        assertEquals(a.tenSecondSwitch.getText().toString().replace("每", "") + "自动刷新",
                ((TextView) widgets.getViewFor(id).findViewById(R.id.text_refresh_msg)).getText().toString());
    }
}
