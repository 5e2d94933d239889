package com.fx678.finace.trading.tactivitys;

import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.trading.TradingFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TPlaceOrderATest {

    @Test
    public void marketBuyOpensPosition() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        TPlaceOrderA screen = Robolectric.buildActivity(TPlaceOrderA.class, f.intent(TPlaceOrderA.class,
                "code", "AG", "name", "白银", "selected", "TJPME", "position", "0", "buysell", "0")).setup().get();
        LocalServers.settle();
        assertEquals("4012.00", ((TextView) screen.findViewById(R.id.trade_order_price)).getText().toString());

        screen.findViewById(R.id.trade_order_submit).performClick();
        LocalServers.settle();

        assertEquals("PlaceOrder ok.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        String position = f.client().fetchOrderList(f.user, "1").get(0);
        assertTrue(position, position.contains("|AG|0|1|4012.00|"));
    }
}
