/*
 * Tests the candlestick trading game: after login it confirms the first-run tip, waits for 120
 * bars, starts the chart by calling the surface callbacks, goes long then flat, checks a nonzero
 * result and uploads the score from the Back dialog. A shadow swaps SurfaceView's holder for one
 * whose lockCanvas returns a real bitmap canvas, so the chart thread can draw. A second test
 * checks how a profit percent maps to a level.
 */
package com.fx678.finace.m2001.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = M2001KGameATest.DeviceSurface.class)
public class M2001KGameATest {

    /** The device's part: a surface the chart thread can draw on (Robolectric's holder gives no canvas). */
    @Implements(SurfaceView.class)
    public static class DeviceSurface extends ShadowSurfaceView {
        /**
         * One holder per shadowed view; the callbacks the view registers are kept on it and fired
         * by hand in the test.
         */
        final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                // Each lock returns a fresh 640x320 canvas, so nothing drawn is kept between
                // frames.
                return new Canvas(Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888));
            }
        };

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    @Before
    public void logIn() throws Exception {
        LocalServers.start();
        // The game reads the login from these preferences, so they are written before the activity
        // is built; commit makes the write synchronous.
        RuntimeEnvironment.getApplication().getSharedPreferences("tlogin_config", Context.MODE_PRIVATE).edit()
                .putString("username", "小红").putString("password", "pw").putString("user_id", "2002").commit();
    }

    @Test
    public void buySellSeeResultAndSubmit() throws Exception {
        M2001KGameA game = Robolectric.buildActivity(M2001KGameA.class).setup().get();
        // first run: the tip, confirmed once
        ShadowDialog.getLatestDialog().findViewById(R.id.m2001_kgb_confirm).performClick();
        // The confirm click records the first-run flag in the login preferences.
        assertTrue(game.getSharedPreferences("tlogin_config", Context.MODE_PRIVATE).getBoolean("m2001_startdialog", false));
        LocalServers.settle();
        assertEquals(120, game.dataList.size());

        SurfaceHolder holder = game.chartView.getHolder();
        // Robolectric never creates a surface, so surfaceCreated is called on each registered
        // callback to start the chart.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        TextView position = (TextView) game.findViewById(R.id.m2001_kgb_kong);
        Button buy = (Button) game.findViewById(R.id.m2001kgb_buy);
        Button sell = (Button) game.findViewById(R.id.m2001kgb_sell);
        clickUntil(buy, position, "全仓做多");
        clickUntil(sell, position, "没有仓位");
        assertNotEquals("0.0000%", ((TextView) game.findViewById(R.id.m2001kgb_iszz)).getText().toString());

        game.onBackPressed();
        // The options dialog can appear only after server work, so settling repeats up to ten
        // times until the field is set.
        for (int i = 0; i < 10 && game.optionsDialog == null; i++) {
            LocalServers.settle();
        }
        game.optionsDialog.findViewById(R.id.m2001_kgb_period_upload).performClick();
        LocalServers.settle();
        assertEquals("成绩已上传", ShadowToast.getTextOfLatestToast());
        // Calls surfaceDestroyed directly, matching the manual surfaceCreated above.
        game.chartView.surfaceDestroyed(holder);
    }

    /** Each click counts only once a new bar has come (one every 2 s). */
    private static void clickUntil(Button button, TextView position, String shown) throws Exception {
        // Up to 60 rounds: each settles, letting a new bar arrive, then clicks again, stopping as
        // soon as the position text matches; the assert after the loop reports a mismatch if all
        // 60 rounds pass.
        for (int i = 0; i < 60 && !shown.equals(position.getText().toString()); i++) {
            LocalServers.settle();
            button.performClick();
        }
        assertEquals(shown, position.getText().toString());
    }

    @Test
    public void levelBandsOfTheProfit() {
        M2001KGameA game = new M2001KGameA();
        // Levels mirror in sign: 95 gives 10, 5 gives 1, 0 gives 0, and -5 and -95 give -1 and
        // -10.
        assertEquals(10, game.levelFromPercent(95));
        assertEquals(1, game.levelFromPercent(5));
        assertEquals(0, game.levelFromPercent(0));
        assertEquals(-1, game.levelFromPercent(-5));
        assertEquals(-10, game.levelFromPercent(-95));
    }
}
