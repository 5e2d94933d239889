/*
 * Drives the quote board activity and its paged lists against the local quote servers. Before each
 * test, two watchlist entries are written through CustomPriceDao under "hq" and priceMode is set
 * to match; the board is then set up and given a second for its list requests. After each test the
 * board goes through pause, stop and destroy. page fetches a page's fragment and forces a 720×1280
 * layout so its rows exist as children, and wait advances the main looper in half-second steps
 * with settle in between, which is how the timed UDP subscription in the last test is reached.
 */
package com.fx678.finace.pricelist.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1004.model.CustomPrice;
import com.fx678.finace.alert.ui.PriceFA;
import com.fx678.finace.alert.ui.Tab_PriceListA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quote board (Tab_PriceListA with PricelistSlidingF) and its list pages, fed by the local quote servers. */
@RunWith(RobolectricTestRunner.class)
public class PriceListFragmentTest {

    private ActivityController<Tab_PriceListA> controller;
    private Tab_PriceListA board;
    private ViewPager pager;

    @Before
    public void openBoard() throws Exception {
        LocalServers.start();
        // The DAO is written and closed before the board is built, so the watchlist page reads
        // these two rows in this order.
        CustomPriceDao dao = new CustomPriceDao(RuntimeEnvironment.getApplication(), "hq");
        dao.insert(price("WH", "USD", "美元指数"));
        dao.insert(price("WGJS", "XAG", "现货白银"));
        dao.close();
        // priceMode is static and is set before buildActivity, so the board starts in the same
        // "hq" mode the DAO was given.
        Tab_PriceListA.priceMode = "hq";
        controller = Robolectric.buildActivity(Tab_PriceListA.class).setup();
        board = controller.get();
        // wait(1) runs three half-second steps, so the board's first requests are answered before
        // any test looks.
        wait(1);
        pager = board.findViewById(R.id.viewPager);
    }

    /** Pauses the board so its list pages stop the UDP feed, as leaving the tab does. */
    @After
    public void leave() {
        controller.pause().stop().destroy();
        // Idling the main looper runs any messages that teardown posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void watchlistPageAndDrawerJumpToAnExchange() throws Exception {
        // 34 pages, with the watchlist at index 0 and the exchange pages after it.
        assertEquals(34, pager.getAdapter().getCount());
        ListView watchlist = page(0);
        assertEquals("美元指数", text(watchlist.getChildAt(0), R.id.textPriceD1));
        // Footer views are subtracted so that only the two stored entries are counted.
        assertEquals(2, watchlist.getAdapter().getCount() - watchlist.getFooterViewsCount());

        DrawerLayout drawer = board.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open at once and the
        // fragment's static drawerOpen flag can be checked directly.
        drawer.openDrawer(Gravity.START, false);
        assertTrue(PricelistSlidingF.drawerOpen);
        // Back inside the tab host sends this broadcast while the drawer is open
        board.sendBroadcast(new Intent("com.fx678.finace.a1006.receiver.close"));
        // Closing does animate, so frames steps the scroll before the drawer is checked.
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(PricelistSlidingF.drawerOpen);

        board.findViewById(R.id.quote_item_2).performClick(); // 外汇
        frames(pager);
        // quote_item_2 jumps the pager to page 2 and relabels the exchange header.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("外汇", ((TextView) board.findViewById(R.id.exchange_name)).getText().toString());
    }

    @Test
    public void watchlistRowsKeepTheUsersOrderAndOpenTheirOwnProduct() throws Exception {
        ListView watchlist = page(0);
        // Row 1 is the second entry inserted in the set-up, so the rows keep insertion order.
        View silver = watchlist.getChildAt(1);
        assertEquals("现货白银", text(silver, R.id.textPriceD1));
        watchlist.performItemClick(silver, 1, 1);
        // wait(0) runs a single half-second step, so the click's work is done before the started
        // activity is read.
        wait(0);
        Intent detail = shadowOf(board).getNextStartedActivity();
        assertEquals("XAG", detail.getStringExtra("code"));
        assertEquals("WGJS", detail.getStringExtra("ex"));
    }

    @Test
    public void exchangeRowsAreColouredAndOpenTheQuoteDetail() throws Exception {
        board.findViewById(R.id.quote_item_1).performClick(); // 黄金
        wait(0);
        ListView list = page(1);
        View gold = list.getChildAt(0);
        assertEquals("现货黄金", text(gold, R.id.textPriceD1));
        // The served quotes make row 0 red and row 2 green, so both colours are covered.
        assertEquals(board.getResources().getColor(R.color.red_graph), ((TextView) gold.findViewById(R.id.textPriceD2)).getCurrentTextColor());
        assertEquals(board.getResources().getColor(R.color.green_graph), ((TextView) list.getChildAt(2).findViewById(R.id.textPriceD2)).getCurrentTextColor());

        list.performItemClick(gold, 0, 0);
        wait(0);
        Intent detail = shadowOf(board).getNextStartedActivity();
        assertEquals(PriceFA.class.getName(), detail.getComponent().getClassName());
        assertEquals("XAU", detail.getStringExtra("code"));
        assertEquals("WGJS", detail.getStringExtra("ex"));
        assertEquals("2", detail.getStringExtra("decimal"));
        // The decimal count and the last close come from the row's quote and travel in the extras
        // as strings.
        assertEquals("2620.10", detail.getStringExtra("lastclose"));
    }

    @Test
    public void liveQuotesOverUdpUpdateTheRow() throws Exception {
        board.findViewById(R.id.quote_item_1).performClick();
        wait(0); // list.php has answered; the page subscribes a second after it shows
        ListView list = page(1);
        // 2635.80 is the price list.php served; the UDP update has not arrived yet.
        assertEquals("2635.80", text(list.getChildAt(0), R.id.textPriceD2));
        wait(2); // "1001,WGJS" goes out; the feed answers with the quote one price step up
        // The list is fetched and laid out again so its row views show the adapter's updated data.
        list = page(1);
        // One price step at two decimals turns 2635.80 into 2635.81.
        assertEquals("2635.81", text(list.getChildAt(0), R.id.textPriceD2));
        assertEquals("15.71", text(list.getChildAt(0), R.id.textPriceD3));
    }

    private ListView page(int index) {
        PricelistPagerAdapter adapter = (PricelistPagerAdapter) pager.getAdapter();
        PriceListFragment f = (PriceListFragment) adapter.instantiateItem(pager, index);
        ListView list = f.listView;
        // Measuring and laying out at 720×1280 creates the visible rows as children, which
        // getChildAt needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** Runs the scroll animation of a view (drawer slide, pager scroll) frame by frame. */
    private static void frames(View view) {
        // Twenty 50 ms steps give one second of animation, with computeScroll called at each step
        // as drawing would.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.computeScroll();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void wait(int seconds) throws InterruptedException {
        // The loop runs seconds*2+1 times: wait(0) is one half-second step and wait(2) is five,
        // about 2.5 s in all.
        for (int i = 0; i <= seconds * 2; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            LocalServers.settle();
        }
    }

    /**
     * Only the exchange, code and display name are set; the rest of the CustomPrice keeps its
     * defaults.
     */
    private static CustomPrice price(String ex, String code, String name) {
        CustomPrice p = new CustomPrice();
        p.setEx(ex);
        p.setCode(code);
        p.setCodeName(name);
        return p;
    }
}
