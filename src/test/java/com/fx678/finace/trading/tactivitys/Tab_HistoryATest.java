/*
 * Checks the closed-trade history tab. It opens and closes a PD trade directly through the client,
 * then starts Tab_HistoryA and reads the one row its adapter builds. The test also checks that the
 * date button opens a date picker set to today.
 */
package com.fx678.finace.trading.tactivitys;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.trading.TradingFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Tab_HistoryATest {

    @Test
    public void showsClosedTradeAndPicksDateFromToday() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        // Opens 5 PD as a sell (direction "1") at 188.3.
        f.client().placeMarketOrder("MarketOpen", "PD", "5", "188.3", "1", f.user, f.token);
        // Field 2 of the first open-position row is the ticket id, which the close call needs.
        String ticket = f.client().fetchOrderList(f.user, "1").get(0).split("\\|")[2];
        // Closes that ticket at the same price, leaving one trade in history.
        f.client().placeOrder("MarketClose", "PD", "5", "188.3", "0", ticket, f.user, f.token);
        Tab_HistoryA screen = Robolectric.buildActivity(Tab_HistoryA.class, f.intent(Tab_HistoryA.class)).setup().get();
        LocalServers.settle();

        ListView list = screen.findViewById(R.id.listView1);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter, so no layout pass is needed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("PD", ((TextView) row.findViewById(R.id.textViewCode)).getText().toString());
        // A sell trade is shown with the sell label.
        assertEquals("卖", ((TextView) row.findViewById(R.id.textViewDirection)).getText().toString());
        assertEquals("-4.00", ((TextView) row.findViewById(R.id.textViewProfLoss)).getText().toString());
        assertEquals("188.30", ((TextView) row.findViewById(R.id.textViewClosePrice)).getText().toString());
        assertEquals(ticket, ((TextView) row.findViewById(R.id.textViewTicketId)).getText().toString());

        screen.findViewById(R.id.btn_order_date).performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // Only the year and the day of the month are compared against today's date.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), picker.getYear());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
    }
}
