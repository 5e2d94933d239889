/*
 * Tests the four-page calendar screen and holds the helpers the other calendar-page tests share:
 * open starts the local servers and builds the screen, openPage taps a tab title, and frame
 * advances the main looper and draws the window so pager scrolling and server replies finish. Each
 * helper calls LocalServers.settle after any step that can start requests, so assertions see
 * loaded data. The last test checks that showing the main screen's calendar tab requests calendar
 * read permission.
 */
package com.fx678.finace.m1006.view;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.home.ui.MainA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class M1006FATest {

    /** The calendar tab screen as MainA's tab host starts it, with the local data server answering. */
    public static Activity open() throws Exception {
        // Servers must be running before setup, since creating the screen can already start
        // requests.
        LocalServers.start();
        Activity activity = Robolectric.buildActivity(M1006FA.class).setup().get();
        LocalServers.settle();
        return activity;
    }

    /** Taps the page's title in the tab strip and lets the page load. */
    public static Activity openPage(int page) throws Exception {
        // The strip wraps its titles in one layout, so the title views are the children of its
        // child 0 and page indexes count from 0 in strip order.
        Activity activity = open();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.calendar_tabs)).getChildAt(0)).getChildAt(page).performClick();
        frame(activity);
        return activity;
    }

    /** Lets a second pass and draws the screen, so the pager's scroll animation runs to its end. */
    public static void frame(Activity activity) throws Exception {
        // Advancing the looper clock by one second lets posted and delayed main-thread work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServers.settle();
        // Drawing into a 720x1280 bitmap drives computeScroll, which the pager uses to step its
        // smooth scroll; the settle after it picks up requests the newly shown page starts.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        LocalServers.settle();
    }

    @Test
    public void fourPagesUnderTheTabStripWithTheTitleFollowing() throws Exception {
        Activity activity = open();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.calendar_viewpager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.calendar_tabs)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("央行动态", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(3).performClick();
        frame(activity);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("各国数据", ((TextView) activity.findViewById(R.id.txt_top_titlebar_title)).getText().toString());
        // The title bar's button is hidden on the last page and shown again once the pager is back
        // on the first.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_top_titlebar_btn).getVisibility());
        pager.setCurrentItem(0);
        frame(activity);
        assertEquals("财经日历", ((TextView) activity.findViewById(R.id.txt_top_titlebar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_top_titlebar_btn).getVisibility());
    }

    @Test
    public void calendarTabOfMainScreenAsksForCalendarAccess() throws Exception {
        LocalServers.start();
        MainA main = Robolectric.buildActivity(MainA.class).setup().get();
        LocalServers.settle();
        // Switching by tag reaches the calendar tab; idling the looper lets the permission request
        // run.
        main.getTabHost().setCurrentTabByTag("tab4");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_CALENDAR));
    }
}
