/*
 * Drives the economic calendar tab of the M1006FA screen, which is opened with the shared open
 * helper and advanced with frame. Each test picks a day in December 2026 through the title bar's
 * date picker and then checks the rows listed for that day. Other tests cover the important-only
 * and time-order filters, and adding and removing a calendar reminder through
 * CalendarProviderStandIn. The last test shares a row as a screenshot once storage permission is
 * granted.
 */
package com.fx678.finace.m1006.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.stubs.CalendarProviderStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.fx678.finace.m1006.view.M1006FATest.frame;
import static com.fx678.finace.m1006.view.M1006FATest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /** Opens the calendar tab and picks the day with the title bar's date picker. */
    static ListView pickDay(Activity activity, int day) throws Exception {
        activity.findViewById(R.id.btn_top_titlebar_btn).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 11 is December, which the title bar later shows as 12.
        picker.updateDate(2026, 11, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is read only after two frames, so the picked day's data has been shown.
        frame(activity);
        frame(activity);
        return (ListView) activity.findViewById(R.id.list);
    }

    /**
     * Builds a row view straight from the adapter, independent of scrolling or layout.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedDayShowsItsEventsThenItsNotices() throws Exception {
        Activity activity = open();
        ListView list = pickDay(activity, 17);
        assertEquals("12  17", ((TextView) activity.findViewById(R.id.btn_top_titlebar_btn)).getText().toString());
        // On 17 December rows 0 to 2 are data events and row 3 is the day's speech notice, so
        // events come before notices.
        assertEquals(4, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("美国至12月13日当周初请失业金人数(万人)", text(first, R.id.id_event_data_item_name));
        assertEquals("21.8", text(first, R.id.id_event_data_item_status));
        assertEquals("利多美元", text(first, R.id.id_event_data_item_remark_label));
        assertEquals(" 21:30", text(first, R.id.marketTimeText));
        assertEquals("(美国)美联储主席发表讲话 就经济前景和货币政策发表讲话", text(row(list, 3), R.id.id_event_data_item_name));
    }

    @Test
    public void importantOnlyDropsLowRowsAndTimeOrderReverses() throws Exception {
        Activity activity = open();
        ListView list = pickDay(activity, 18);
        // The sums keep three row groups visible; only the first group changes, from 5 to 4, when
        // important-only is on.
        assertEquals(5 + 1 + 2, list.getAdapter().getCount());
        activity.findViewById(R.id.important).performClick();
        assertEquals(4 + 1 + 2, list.getAdapter().getCount());
        activity.findViewById(R.id.time_order).performClick();
        // Reversing the time order must put the GDP row first.
        assertEquals("美国第三季度实际GDP年化季率终值(%)", text(row(list, 0), R.id.id_event_data_item_name));
        activity.findViewById(R.id.all).performClick();
        assertEquals(5 + 1 + 2, list.getAdapter().getCount());
        ((SwipeRefreshLayout.OnRefreshListener) ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments().get(0)).onRefresh();
        frame(activity);
        frame(activity);
        // A refresh after returning to all must keep the same count, so reloading does not
        // duplicate rows.
        assertEquals(5 + 1 + 2, list.getAdapter().getCount());
    }

    @Test
    public void pendingEventReminderIsAddedToAndRemovedFromTheCalendar() throws Exception {
        // Registers CalendarProviderStandIn under CalendarContract.AUTHORITY, so inserts and
        // queries on Events.CONTENT_URI reach it.
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        Activity activity = open();
        ListView list = pickDay(activity, 18);
        // Tapping the time of a pending row starts an insert intent, wrapped in a chooser, for a
        // result.
        row(list, 3).findViewById(R.id.marketTimeText).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent insert = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Events.CONTENT_URI, insert.getData());
        // the calendar app saves the event
        ContentValues event = new ContentValues();
        event.put(Events.TITLE, insert.getStringExtra(Events.TITLE));
        event.put(Events.DESCRIPTION, insert.getStringExtra(Events.DESCRIPTION));
        event.put(Events.HAS_ALARM, insert.getIntExtra(Events.HAS_ALARM, 0));
        activity.getContentResolver().insert(Events.CONTENT_URI, event);
        // Delivering RESULT_OK makes the next tap on the same row offer removal instead of adding.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);

        row(list, 3).findViewById(R.id.marketTimeText).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the removal must delete the event from the provider, which leaves zero rows.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalServers.settle();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.getContentResolver().query(Events.CONTENT_URI, null, null, null, null).getCount());
    }

    @Test
    public void tappedRowIsSharedAsAScreenshotAfterStoragePermission() throws Exception {
        // The screenshot is written to external storage, so the storage state is set to mounted
        // first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = open();
        ListView list = pickDay(activity, 18);
        row(list, 3).findViewById(R.id.eventItem).performClick();
        // The tap first requests storage permission, and the same request code is then answered
        // with both permissions granted.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        frame(activity);
        frame(activity);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject joins the event name with its previous, forecast and actual values, and a
        // value not yet released reads 待公布.
        assertEquals("欧元区11月CPI年率终值(%) 前值：2.0 预测值：2.1 实际值：待公布", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the prefix of the shared image link is checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://api.example/15/share/img/"));
    }
}
