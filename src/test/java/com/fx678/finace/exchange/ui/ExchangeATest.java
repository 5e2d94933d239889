/*
 * Exercises the exchange directory and its detail screen against canned replies from the local
 * servers. The list screen groups exchanges under the index letters 热, S and X, with a side index
 * that scrolls the list. A grid cell opens the detail screen with the exchange id as eid. The
 * detail screen shows the name, site, address and members, and its buttons start a browse intent
 * and a dial intent. Two tests feed the parse methods an empty data object: the shown exchange
 * must stay, and an empty index must still draw.
 */
package com.fx678.finace.exchange.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExchangeATest {

    @Before
    public void servers() throws Exception {
        // Every test needs the local servers running before an activity sends its first request.
        LocalServers.start();
    }

    /**
     * Reads the text of a TextView found by id under the given parent; it is used for row views
     * and the decor view alike.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void groupsWithLetterIndexAndABrandOpensItsDetail() throws Exception {
        Activity a = Robolectric.setupActivity(ExchangeA.class);
        LocalServers.settle();
        ListView groups = (ListView) a.findViewById(R.id.group_list);
        assertEquals(3, groups.getCount());
        SortView index = (SortView) a.findViewById(R.id.index_view);
        assertEquals(Arrays.asList("热", "S", "X"), index.letters);

        // touching the last letter scrolls to its group
        index.layout(0, 0, 30, 300);
        // Touching at y=250 on the 300-pixel-tall index lands in its lower part, which the test
        // expects to map to X, the third letter and list position 2.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 250, 0));
        // A touch scroll may set the selection or only the first visible row, so whichever the
        // list reports is compared.
        assertEquals(2, groups.getSelectedItemPosition() < 0 ? groups.getFirstVisiblePosition() : groups.getSelectedItemPosition());

        // Row views are built straight from the adapter, so they need no layout or scrolling.
        View row = groups.getAdapter().getView(1, null, groups);
        assertEquals("S", text(row, R.id.type_name));
        GridView grid = (GridView) row.findViewById(R.id.exchange_gridview);
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("上海期货交易所", text(cell, R.id.gridview_text));
        assertEquals(View.GONE, cell.findViewById(R.id.gridview_hot).getVisibility());
        // Cell 1 of the S group's grid is 上海期货交易所, and the detail intent must carry its id, 103,
        // as eid.
        grid.performItemClick(cell, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("com.fx678.finace.exchange.ui.ExchangeDetail", detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("eid"));
    }

    @Test
    public void detailShowsTheExchangeAndItsMembersOpensTheSiteAndDials() throws Exception {
        Activity d = Robolectric.buildActivity(ExchangeDetail.class,
                new Intent().putExtra("eid", "101")).setup().get();
        LocalServers.settle();
        assertEquals("上海黄金交易所", text(d.getWindow().getDecorView(), R.id.exchang_name));
        Button website = (Button) d.findViewById(R.id.btnWebsite);
        assertEquals("http://www.exchange101.example", website.getText().toString());
        assertEquals("上海市黄浦区外滩路1号", text(d.getWindow().getDecorView(), R.id.websiteTxt));
        ListView members = (ListView) d.findViewById(R.id.exchang_detail);
        assertEquals(1 + 2, members.getCount()); // header and two members
        assertEquals("金泰贵金属有限公司", text(members.getAdapter().getView(1, null, members), R.id.text_deail_vip));

        website.performClick();
        // The site button must open the same address that is shown on it.
        assertEquals(Uri.parse("http://www.exchange101.example"), shadowOf(d).getNextStartedActivity().getData());
        d.findViewById(R.id.btnPhone).performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-00000101", dial.getDataString());
    }

    @Test
    public void aDetailReplyWithoutFieldsKeepsTheShownExchange() throws Exception {
        ExchangeDetail d = Robolectric.buildActivity(ExchangeDetail.class,
                new Intent().putExtra("eid", "101")).setup().get();
        LocalServers.settle();
        // The empty reply arrives after the real reply has been shown, and the name shown must not
        // be blanked by it.
        d.parseDetail("{\"data\":{}}");
        LocalServers.settle();
        assertEquals("上海黄金交易所", text(d.getWindow().getDecorView(), R.id.exchang_name));
    }

    @Test
    public void anEmptyListDrawsAnEmptyIndex() throws Exception {
        ExchangeA a = Robolectric.setupActivity(ExchangeA.class);
        LocalServers.settle();
        // An empty data object leaves no groups, so the index must hold zero letters.
        a.parseGroups("{\"data\":{}}");
        LocalServers.settle();
        SortView index = (SortView) a.findViewById(R.id.index_view);
        assertEquals(0, index.letters.size());
        // Drawing an index with no letters onto a 30 by 300 bitmap must complete without throwing;
        // no assertion follows.
        index.draw(new Canvas(Bitmap.createBitmap(30, 300, Bitmap.Config.ARGB_8888)));
    }
}
