/*
 * Checks the trading main screen across one session and its layout. After startup it must start
 * TConfigIS for the session's market and show the first tab. Order broadcasts then switch it to
 * another tab. A handler message starts the heartbeat service, and once the server has ended the
 * session the heartbeat result finishes the screen and sends the user back to login. Destroying
 * the screen starts the logout service.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.trading.TradingFixture;
import com.fx678.finace.trading.tservice.TConfigIS;
import com.fx678.finace.trading.tservice.THeartBeatIS;
import com.fx678.finace.trading.tservice.TLogoutIS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMainATest {

    @Test
    public void tabsSwitchOnOrderBroadcastsAndLostSessionReturnsToLogin() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        // The controller is kept so the test can destroy the screen at the end.
        ActivityController<TMainA> controller = Robolectric.buildActivity(TMainA.class, f.intent(TMainA.class)).setup();
        TMainA main = controller.get();
        LocalServers.settle();
        ShadowApplication app = shadowOf((Application) f.context);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals("tab1", tabs.getCurrentTabTag());
        // The first service the screen starts is TConfigIS, carrying the market code from the
        // login intent.
        Intent config = app.getNextStartedService();
        assertEquals(TConfigIS.class.getName(), config.getComponent().getClassName());
        assertEquals("TJPME", config.getStringExtra("marketcode"));

        main.sendBroadcast(new Intent(TMainA.ACTION_CHANGE_HOST).putExtra("changehost", "limitopenok"));
        // Broadcasts are delivered on the main looper, so it is idled before the current tab is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tab4", tabs.getCurrentTabTag());
        main.sendBroadcast(new Intent(TMainA.ACTION_CHANGE_HOST).putExtra("changehost", "marketopenok"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tab3", tabs.getCurrentTabTag());

        // The screen answers this message by starting THeartBeatIS with the session token.
        main.handler.sendEmptyMessage(0x1617);
        shadowOf(Looper.getMainLooper()).idle();
        Intent heartbeat = app.getNextStartedService();
        assertEquals(THeartBeatIS.class.getName(), heartbeat.getComponent().getClassName());
        assertEquals(f.token, heartbeat.getStringExtra("token"));
        // Ending the session on the server first makes the heartbeat report a lost session.
        f.client().logout(f.user);
        Robolectric.buildService(THeartBeatIS.class, heartbeat).create().startCommand(0, 1);
        // The sleep lets the service's worker thread finish, and settle lets its reply reach the
        // screen.
        Thread.sleep(500);
        LocalServers.settle();

        assertTrue(main.isFinishing());
        Intent login = app.getNextStartedActivity();
        assertEquals(TLoginA.class.getName(), login.getComponent().getClassName());
        assertEquals("网络异常，请重新登录！", login.getStringExtra("content"));
        controller.destroy();
        // Tearing the screen down starts TLogoutIS after the login screen has been queued.
        assertEquals(TLogoutIS.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void titleShowsWholeBelowTheStatusBarStrip() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        TMainA main = Robolectric.buildActivity(TMainA.class, f.intent(TMainA.class)).setup().get();
        int[] at = new int[2];
        main.findViewById(R.id.refresh_layout).getLocationInWindow(at);
        // The top of refresh_layout in window coordinates must equal the bottom of the status-bar
        // tint strip, so the title is neither covered nor pushed down.
        assertEquals(main.getWindow().getDecorView().findViewWithTag("status_bar_tint").getBottom(), at[1]);
    }
}
