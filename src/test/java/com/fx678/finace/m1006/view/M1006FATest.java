package com.fx678.finace.m1006.view;

import android.app.Activity;
import android.content.Intent;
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

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class M1006FATest {

    /** The calendar tab screen, opened by name as MainA's tab host does (null until the class is in the build). */
    public static Activity open() throws Exception {
        Class<? extends Activity> type;
        try {
            type = Class.forName("com.fx678.finace.m1006.view.M1006FA").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue("M1006FA is not in the build yet", false);
            return null;
        }
        LocalServers.start();
        Activity activity = Robolectric.buildActivity(type, new Intent().setClassName(RuntimeEnvironment.getApplication(), type.getName())).setup().get();
        LocalServers.settle();
        return activity;
    }

    /** Lets a second pass and draws the screen, so the pager's scroll animation runs to its end. */
    public static void frame(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServers.settle();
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
        assertEquals(View.GONE, activity.findViewById(R.id.btn_top_titlebar_btn).getVisibility());
        pager.setCurrentItem(0);
        frame(activity);
        assertEquals("财经日历", ((TextView) activity.findViewById(R.id.txt_top_titlebar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_top_titlebar_btn).getVisibility());
    }
}
