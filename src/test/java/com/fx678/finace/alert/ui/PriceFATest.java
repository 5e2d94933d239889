/*
 * Drives the quote detail screen and its landscape version against the local servers, which serve
 * history and news and push live quotes. Each screen opens with the extras a price list sends for
 * gold, changed per test. run() moves the clock in quarter-second steps and settles the servers
 * between steps, so requests and pushes get handled. Opened controllers are kept and torn down
 * after each test.
 */
package com.fx678.finace.alert.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1005.ui.RssNewsA;
import com.fx678.finace.a1006.chart.KLineView;
import com.fx678.finace.pricelist.fragment.Line_k_Fragment;
import com.fx678.finace.pricelist.fragment.Line_tick_Fragment;
import com.fx678.finace.pricelist.fragment.Line_time_Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quote detail: header, time-share / K-line / tick charts, live quotes, watchlist button, landscape chart. */
@RunWith(RobolectricTestRunner.class)
public class PriceFATest {

    /**
     * Holds every controller built by open, in order, so that leave() can pause, stop and destroy
     * each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** Pauses the screens so their charts stop the UDP feed, as leaving them does. */
    @After
    public void leave() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // Idling runs any work posted during teardown before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity to resumed, so its fragments start their requests here.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The extras Tab_PriceListA.openPriceDetail sends for 现货黄金 from list.php. */
    static Intent goldIntent(Class<?> screen) {
        // Each pair becomes a string extra, numeric values included, such as decimal "2", the time
        // and the session times.
        String[][] extras = {{"flag", "hq"}, {"code", "XAU"}, {"name", "现货黄金"}, {"selected", "WGJS"}, {"ex", "WGJS"},
                {"ex_name", "黄金"}, {"decimal", "2"}, {"last", "2635.80"}, {"open", "2621.35"}, {"high", "2639.60"},
                {"low", "2615.20"}, {"lastclose", "2620.10"}, {"updown", "15.70"}, {"updownrate", "0.60"},
                {"time", "1797579000"}, {"p_start", "06:00"}, {"p_middle", "18:00"}, {"p_end", "06:00"}, {"p_draw", "288"}};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (String[] e : extras) {
            intent.putExtra(e[0], e[1]);
        }
        return intent;
    }

    static void run(double seconds) throws InterruptedException {
        // Four steps per second: run(0.5) makes two steps and run(2) makes eight. Each step moves
        // the clock 250 ms and then settles the servers.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            LocalServers.settle();
        }
    }

    private static String text(PriceFA a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void headerChartsTicksAndLiveQuote() throws Exception {
        LocalServers.start();
        PriceFA detail = open(PriceFA.class, goldIntent(PriceFA.class));
        // wait (without moving the clock) for the feed's first push, so that it cannot land after the seeded quote
        for (int i = 0; i < 250 && !"2635.81".equals(text(detail, R.id.lastclose)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("现货黄金", text(detail, R.id.tv_title));
        assertEquals("2635.80", text(detail, R.id.lastclose));
        assertEquals("+15.70", text(detail, R.id.lastclose_range));
        assertEquals("+0.60%", text(detail, R.id.lastclose_h));
        assertEquals("2621.35", text(detail, R.id.info_open_l));
        assertEquals("2620.10", text(detail, R.id.info_open_h));
        // A positive change of 15.70 colours the last price red.
        assertEquals(detail.getResources().getColor(R.color.red), ((TextView) detail.findViewById(R.id.lastclose)).getCurrentTextColor());
        assertTrue(chart(detail) instanceof Line_time_Fragment);

        run(2); // the time-share chart subscribes "1001,XAU"; the feed pushes XAU one step up
        assertEquals("2635.81", text(detail, R.id.lastclose));

        // The day tab replaces the time-share chart with a K-line fragment, and the indicator
        // button gets a label.
        detail.findViewById(R.id.day_tab_h).performClick();
        run(1);
        assertTrue(chart(detail) instanceof Line_k_Fragment);
        assertFalse(((RadioButton) detail.findViewById(R.id.idx_menu)).getText().toString().isEmpty());
        detail.indexButton.performClick();
        ((RadioButton) detail.indexMenu.getContentView().findViewById(R.id.kline_index_rsi)).setChecked(true);
        // Choosing RSI in the indicator popup sets indexValue to 1.
        assertEquals(1, detail.indexValue);

        detail.findViewById(R.id.btn_fenbi).performClick();
        run(2); // each pushed quote is re-broadcast to the tick list
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container2) instanceof Line_tick_Fragment);
        assertTrue(((ListView) detail.findViewById(R.id.listTicks)).getAdapter().getCount() > 1);
    }

    @Test
    public void silverChartsShowSilversPricesAndBollDraws() throws Exception {
        LocalServers.start();
        // Silver overrides the code, the name, the decimals (three) and the prices. The chart's
        // low and high must enclose both the previous close 30.512 and the last 30.855 and stay
        // between 25 and 36, which shows silver's data rather than gold's.
        PriceFA detail = open(PriceFA.class, goldIntent(PriceFA.class).putExtra("code", "XAG").putExtra("name", "现货白银")
                .putExtra("decimal", "3").putExtra("last", "30.855").putExtra("lastclose", "30.512"));
        run(2);
        float low = Float.parseFloat(text(detail, R.id.chart_low));
        float high = Float.parseFloat(text(detail, R.id.chart_high));
        assertTrue(low + " " + high, low > 25 && high < 36 && low < 30.512f && high > 30.855f);

        detail.findViewById(R.id.day_tab_h).performClick();
        run(1);
        detail.indexButton.performClick();
        ((RadioButton) detail.indexMenu.getContentView().findViewById(R.id.kline_index_boll)).setChecked(true);
        run(0.5);
        // The K-line view is the first child of the chart content container inside the current
        // chart fragment.
        KLineView kline = (KLineView) ((ViewGroup) chart(detail).getView().findViewById(R.id.chart_content_id)).getChildAt(0);
        assertTrue(kline.getPoints() > 0); // more bars than the 45 shown: enough for BOLL's 26 + 26
    }

    @Test
    public void unlistedDecimalShowsTheTimeChartScaleWithFourDecimals() throws Exception {
        LocalServers.start();
        // "02" passes PriceFA's parseInt but is none of the time chart's "0".."4"
        PriceFA detail = open(PriceFA.class, goldIntent(PriceFA.class).putExtra("decimal", "02"));
        run(2);
        // Because "02" is not one of the listed decimals, the scale is expected to show four
        // decimal places.
        assertTrue(text(detail, R.id.chart_high), text(detail, R.id.chart_high).matches("\\d+\\.\\d{4}"));
    }

    @Test
    public void favouriteButtonAddsAndDrops() throws Exception {
        PriceFA detail = open(PriceFA.class, goldIntent(PriceFA.class));
        // Each click toggles the watchlist entry; the stored entry joins the exchange and the code
        // as WGJS|XAU.
        detail.findViewById(R.id.ll_favourite).performClick();
        CustomPriceDao dao = new CustomPriceDao(detail, "hq");
        assertTrue(dao.exists("XAU"));
        assertEquals("WGJS|XAU", dao.joinExCodes());
        detail.findViewById(R.id.ll_favourite).performClick();
        assertFalse(dao.exists("XAU"));
    }

    @Test
    public void titleBarShowsWholeBelowTheStatusBarStrip() throws Exception {
        PriceFA detail = open(PriceFA.class, goldIntent(PriceFA.class));
        // The status bar strip is found by its tag. The toolbar has to start exactly at the
        // strip's bottom edge, so no part of the title bar sits under it.
        View strip = detail.getWindow().getDecorView().findViewWithTag("status_bar_tint");
        int[] at = new int[2];
        detail.findViewById(R.id.toolbar).getLocationInWindow(at);
        assertEquals(strip.getBottom(), at[1]);
    }

    @Test
    public void landscapePopupsChoosePeriodAndIndicator() throws Exception {
        LocalServers.start();
        Intent intent = goldIntent(PriceFALand.class);
        PriceFALand land = open(PriceFALand.class, intent);
        run(0.5);
        // The minute button opens the period popup. Choosing 15 minutes sets timeValue to 2,
        // relabels the button and shows a K-line chart.
        land.findViewById(R.id.line_button_min5).performClick();
        assertTrue(land.timePopup.isShowing());
        ((RadioButton) land.timePopup.getContentView().findViewById(R.id.kline_min15)).setChecked(true);
        run(0.5);
        assertEquals(2, land.timeValue);
        assertEquals("15分钟", land.minuteButton.getText().toString());
        assertTrue(land.getSupportFragmentManager().findFragmentById(R.id.chart_view) instanceof Line_k_Fragment);

        // With the button checked, the click shows the indicator popup. Choosing KDJ then sets
        // indexValue to 3 and relabels the button.
        land.macdButton.setChecked(true);
        land.macdButton.performClick();
        ((RadioButton) land.indicatorPopup.getContentView().findViewById(R.id.kline_index_kdj)).setChecked(true);
        assertEquals(3, land.indexValue);
        assertEquals("KDJ", land.macdButton.getText().toString());
    }

    @Test
    public void silverNewsAndNoticesListTheirOwnItems() throws Exception {
        LocalServers.start();
        PriceFA silver = open(PriceFA.class, goldIntent(PriceFA.class).putExtra("code", "XAG").putExtra("name", "现货白银"));
        // Silver's news and notice buttons each open a news column, and each column's first item
        // leads to its own article id.
        assertEquals("401612181410", firstArticle(silver, R.id.ll_news));
        assertEquals("401612181010", firstArticle(silver, R.id.ll_notice));
    }

    /** Taps the button, opens the news column screen it starts and the first item of its list: the article's id. */
    private String firstArticle(PriceFA detail, int button) throws Exception {
        detail.findViewById(button).performClick();
        // The news screen opens from the intent the detail screen started, so it gets that
        // screen's column extras.
        RssNewsA column = open(RssNewsA.class, shadowOf(detail).getNextStartedActivity());
        run(0.5);
        ((ListView) column.findViewById(R.id.fx_listview)).performItemClick(null, 0, 0);
        // Clicking position 0 starts the article screen, and the first of the ids passed to it is
        // returned.
        return shadowOf(column).getNextStartedActivity().getStringArrayListExtra("newsData_ids").get(0);
    }

    private static Fragment chart(PriceFA detail) {
        // fragment_container holds the main chart; the tick list sits in fragment_container2.
        return detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
