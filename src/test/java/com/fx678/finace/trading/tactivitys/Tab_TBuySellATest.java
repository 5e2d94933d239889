/*
 * Checks the quote tab of the trading screen. It opens Tab_TBuySellA for a logged-in session and
 * reads its three product rows from the adapter. Clicking a row's sell box must start TPlaceOrderA
 * for that product with the session token.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.trading.TradingFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Tab_TBuySellATest {

    @Test
    public void sellBoxOfProductOpensOrderScreen() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        Tab_TBuySellA screen = Robolectric.buildActivity(Tab_TBuySellA.class, f.intent(Tab_TBuySellA.class)).setup().get();
        LocalServers.settle();

        ListView list = screen.findViewById(R.id.slv_trading_quote);
        // The quote list holds three products, with silver first and platinum second.
        assertEquals(3, list.getAdapter().getCount());
        View silver = list.getAdapter().getView(0, null, list);
        // Silver's sell price shows as 4010, while buys of it fill at 4012 in the other tests.
        assertEquals("4010", ((TextView) silver.findViewById(R.id.product_text_sell)).getText().toString());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("铂金", ((TextView) row.findViewById(R.id.product_text_title)).getText().toString());
        assertEquals("261.50", ((TextView) row.findViewById(R.id.product_text_sell)).getText().toString());
        // Platinum's sell box is clicked.
        row.findViewById(R.id.products_layout_sell).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TPlaceOrderA.class.getName(), next.getComponent().getClassName());
        assertEquals("PT", next.getStringExtra("code"));
        assertEquals("1", next.getStringExtra("buysell"));
        // A sell from the quote list carries buysell "1" and position "1".
        assertEquals("1", next.getStringExtra("position"));
        assertEquals(f.token, next.getStringExtra("token"));
    }
}
