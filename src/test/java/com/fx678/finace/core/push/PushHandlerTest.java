/*
 * Checks that opening a push message starts the activity whose class name the message carries, and
 * that the message title is stored in the notification preferences under news_title.
 */
package com.fx678.finace.core.push;

import android.app.Application;
import android.content.Intent;

import com.fx678.finace.a1003.ui.GoldShopListA;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {

    @Test
    public void notificationOpensItsScreenAndKeepsItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage();
        msg.title = "金价提醒";
        msg.activity = GoldShopListA.class.getName();
        new PushHandler().openActivity(app, msg);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GoldShopListA.class.getName(), started.getComponent().getClassName());
        // The empty default makes a missing title fail the comparison instead of returning null.
        assertEquals("金价提醒", app.getSharedPreferences("notification", 0).getString("news_title", ""));
    }
}
