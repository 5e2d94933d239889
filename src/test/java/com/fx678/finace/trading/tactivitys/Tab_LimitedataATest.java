/*
 * Checks the pending-order tab. A PT limit buy is placed directly through the client, then
 * Tab_LimitedataA is opened and its expandable list is read. Pressing the row's edit button opens
 * a menu whose first item cancels the order. Afterwards the server has no pending orders and the
 * account is back to its starting figures.
 */
package com.fx678.finace.trading.tactivitys;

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
public class Tab_LimitedataATest {

    @Test
    public void listsPendingOrderAndCancelsIt() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        // A limit buy of 3 PT at 255 with no stop-loss or take-profit, which stays pending.
        f.client().placeLimitOrder("LimitOpen", "PT", "3", "255", "0", "0", "0", f.user, f.token);
        Tab_LimitedataA screen = Robolectric.buildActivity(Tab_LimitedataA.class, f.intent(Tab_LimitedataA.class)).setup().get();
        LocalServers.settle();

        assertEquals("委托明细", ((TextView) screen.findViewById(R.id.top_title)).getText().toString());
        ExpandableListView list = screen.findViewById(R.id.elv_order_list);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        // The group view is built from the adapter, so no layout pass is needed.
        View row = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        // The row shows the product's display name, not its code.
        assertEquals("铂金", ((TextView) row.findViewById(R.id.tv_symbol)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_units)).getText().toString());
        assertEquals("255.00", ((TextView) row.findViewById(R.id.currency_displayer_limit_price)).getText().toString());

        row.findViewById(R.id.tbtn_open_table_split_row_edit).performClick();
        // Item 0 of the menu the edit button opens is the cancel entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 撤销指价单
        LocalServers.settle();

        assertTrue(f.client().fetchOrderList(f.user, "2").isEmpty());
        // After the cancel the account reads 100000.00, 0.00 and 100000.00 again, with nothing
        // held against it.
        assertTrue(f.client().fetchAccount(f.user).startsWith(f.user + "|100000.00|0.00|100000.00|"));
    }
}
