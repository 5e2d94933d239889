/*
 * Checks the positions tab. A limit buy of AG with a stop-loss is placed through the client and
 * becomes an open position, then Tab_TOrderdataA is opened. The test reads the account summary and
 * the position row, then uses the row's close button twice. The first menu item leads to the
 * market-close screen, and the third item removes the stop from the position.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.trading.TradingFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Tab_TOrderdataATest {

    /**
     * Reads the text of a TextView by id inside the given view, either the window's decor view or
     * a list row.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAccountAndPositionThenOffersCloseAndStopCancel() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        // 1 AG at 4015 with stop-loss 3990; this order ends up as an open position at 4015.
        f.client().placeLimitOrder("LimitOpen", "AG", "1", "4015", "0", "3990", "0", f.user, f.token);
        Tab_TOrderdataA screen = Robolectric.buildActivity(Tab_TOrderdataA.class, f.intent(Tab_TOrderdataA.class)).setup().get();
        LocalServers.settle();

        assertEquals(f.user, text(screen.getWindow().getDecorView(), R.id.product_text_title));
        assertEquals("99991.79", text(screen.getWindow().getDecorView(), R.id.currentequity));
        // Floating P/L is (4010 − 4015) × 1 = -5.00 against the sell price silver shows elsewhere.
        assertEquals("-5.00", text(screen.getWindow().getDecorView(), R.id.floatpl));
        assertEquals("401.50", text(screen.getWindow().getDecorView(), R.id.usedmargin));
        ExpandableListView list = screen.findViewById(R.id.exp_list_view);
        View row = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("白银", text(row, R.id.open_order_row_code));
        assertEquals("买", text(row, R.id.load_order_col_buy_sell));
        assertEquals("-5.00", text(row, R.id.load_order_col_floatpl));

        row.findViewById(R.id.btn_position_close).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(0);
        Intent close = shadowOf(screen).getNextStartedActivity();
        assertEquals(TCloseOrderA.class.getName(), close.getComponent().getClassName());
        // Menu item 0 opens TCloseOrderA as a market close for the whole position of 1 unit.
        assertEquals("marketclose", close.getStringExtra("type"));
        assertEquals("1", close.getStringExtra("units"));

        row.findViewById(R.id.btn_position_close).performClick();
        // Item 2 of the same menu cancels the stop, so both stop-loss and take-profit read 0.00
        // afterwards.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // 撤销止损
        LocalServers.settle();
        String position = f.client().fetchOrderList(f.user, "1").get(0);
        assertTrue(position, position.contains("|4015.00|0.00|0.00|"));
    }
}
