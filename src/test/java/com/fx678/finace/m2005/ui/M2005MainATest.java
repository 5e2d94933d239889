/*
 * Tests the binary option game on gold with a logged-in user. openGame stores a clock offset so
 * the app's server time is one minute past a quarter hour, optionally shifted back, then builds
 * the game; order taps buy or sell and waits for the detail dialog. One test checks that a call
 * order takes 25 off the balance; the other checks that an order whose expiry has already passed
 * settles at the feed's quote, is marked won and adds its 44 payout.
 */
package com.fx678.finace.m2005.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class M2005MainATest {

    @Test
    public void placeCallOrderOnGold() throws Exception {
        // server clock one minute past a quarter hour: the first expiry is 14 minutes away (orders need more than 5)
        M2005MainA game = openGame(0);
        TextView latest = (TextView) game.findViewById(R.id.latest_quote);
        // The quote view stays empty until the feed answers; up to 20 settles wait for it.
        for (int i = 0; i < 20 && latest.getText().length() == 0; i++) {
            LocalServers.settle();
        }
        assertEquals("77%", ((TextView) game.findViewById(R.id.product_name)).getText().toString());
        assertTrue(latest.getText().toString().startsWith("263"));
        String before = game.balance;

        order(game, R.id.buy);
        assertEquals(DetailDialog.class, ShadowDialog.getLatestDialog().getClass());
        // The balance is held as a decimal string, and the stake of 25 is taken off once the
        // order's dialog shows.
        assertEquals(String.valueOf(Long.parseLong(before) - 25), game.balance);
    }

    @Test
    public void expiredPutSettlesAtTheFeedQuoteAndPaysItsPayout() throws Exception {
        // the app's clock an hour behind the server's: the order's expiry has passed when the server gets it
        M2005MainA game = openGame(3600);
        TextView latest = (TextView) game.findViewById(R.id.latest_quote);
        // Waits for this exact quote, the one the expired order is expected to settle at.
        for (int i = 0; i < 20 && !latest.getText().toString().equals("2635.81"); i++) {
            LocalServers.settle();
        }
        long before = Long.parseLong(game.balance);
        order(game, R.id.sell);
        ShadowDialog.getLatestDialog().findViewById(R.id.open_repo).performClick();
        M2005PersonalCenter center = Robolectric.buildActivity(M2005PersonalCenter.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        center.findViewById(R.id.tab_first).performClick();
        LocalServers.settle();
        LocalServers.settle();
        // Fragment index 1 is taken as the record list that the first tab shows.
        View row = ((RecordListFragment) center.getSupportFragmentManager().getFragments().get(1)).listView.getChildAt(0);
        assertEquals("2635.81", ((TextView) row.findViewById(R.id.m2005_order_item_price)).getText().toString());
        assertEquals("盈", ((TextView) row.findViewById(R.id.m2005_order_win)).getText().toString());
        // Expected balance is the start less the 25 stake plus the 44 payout.
        assertEquals(String.valueOf(before - 25 + 44), ((TextView) center.findViewById(R.id.balance)).getText().toString());
    }

    /** Logs in, sets the app's server clock to one minute past a quarter hour, less secondsBehind, and opens the game. */
    private static M2005MainA openGame(int secondsBehind) throws Exception {
        LocalServers.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("tlogin_config", Context.MODE_PRIVATE).edit()
                .putString("username", "小王").putString("password", "pw").putString("user_id", "5001").commit();
        long now = System.currentTimeMillis() / 1000;
        // now % 900 is the seconds past the last quarter hour; with now % 900 = 500 the offset is
        // 60 - 500 = -440, and now - 440 is 60 s past that quarter hour, while secondsBehind 3600
        // moves it an hour earlier.
        RuntimeEnvironment.getApplication().getSharedPreferences("htsetting", Context.MODE_PRIVATE).edit()
                .putInt("unixtimedif", (int) (60 - now % 900 - secondsBehind)).commit();
        return Robolectric.buildActivity(M2005MainA.class).setup().get();
    }

    /** Taps buy or sell and waits for the order's dialog. */
    private static void order(M2005MainA game, int button) throws Exception {
        game.findViewById(button).performClick();
        // Stops as soon as the latest dialog is a DetailDialog, or after ten settles.
        for (int i = 0; i < 10 && !(ShadowDialog.getLatestDialog() instanceof DetailDialog); i++) {
            LocalServers.settle();
        }
    }
}
