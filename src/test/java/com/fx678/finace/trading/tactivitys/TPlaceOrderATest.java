/*
 * Places orders through the order screen against the local servers. Each test opens TPlaceOrderA
 * for an AG buy, clicks submit and reads the server's open ("1") or pending ("2") lists. A market
 * buy opens a position at the shown price. A limit buy is checked on the screen for its price,
 * then its stop-loss, before being sent, and it ends up pending. A limit order whose reply arrives
 * after the screen has been destroyed is still placed.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.trading.TradingFixture;
import com.fx678.finace.trading.tservice.TConfigIS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TPlaceOrderATest {

    @Test
    public void marketBuyOpensPosition() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        // position "0" and buysell "0" open a buy of AG in the TJPME market.
        TPlaceOrderA screen = Robolectric.buildActivity(TPlaceOrderA.class, f.intent(TPlaceOrderA.class,
                "code", "AG", "name", "白银", "selected", "TJPME", "position", "0", "buysell", "0")).setup().get();
        LocalServers.settle();
        // The price field shows 4012 once the startup quote request has been answered.
        assertEquals("4012", ((TextView) screen.findViewById(R.id.trade_order_price)).getText().toString());

        screen.findViewById(R.id.trade_order_submit).performClick();
        LocalServers.settle();

        assertEquals("PlaceOrder ok.", ShadowToast.getTextOfLatestToast());
        // A successful market order closes the screen.
        assertTrue(screen.isFinishing());
        String position = f.client().fetchOrderList(f.user, "1").get(0);
        // One unit is opened at 4012.
        assertTrue(position, position.contains("|AG|0|1|4012.00|"));
    }

    @Test
    public void limitBuyChecksPriceAndStopsThenWaitsPending() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        // The limit checks need the market config, so TConfigIS runs and is given time to finish
        // before the screen opens.
        Robolectric.buildService(TConfigIS.class, new Intent().putExtra("marketcode", "TJPME")).create().startCommand(0, 1);
        Thread.sleep(500);
        TPlaceOrderA screen = Robolectric.buildActivity(TPlaceOrderA.class, f.intent(TPlaceOrderA.class,
                "code", "AG", "name", "白银", "selected", "TJPME", "position", "0", "buysell", "0")).setup().get();
        ((RadioGroup) screen.findViewById(R.id.t_titletab)).check(R.id.order_type_limit);
        LocalServers.settle();
        // These two labels show 4005.00 and 4017.00 once the limit tab's data has arrived.
        assertEquals("4005.00", ((TextView) screen.findViewById(R.id.textBidPrice)).getText().toString());
        assertEquals("4017.00", ((TextView) screen.findViewById(R.id.textAskPrice)).getText().toString());

        ((EditText) screen.findViewById(R.id.editTextPrice)).setText("4010");
        screen.findViewById(R.id.buttonSubmit).performClick();
        // 4010 lies between the two shown values and is refused on the screen before any request
        // is sent.
        assertEquals("价格不符合条件", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.editTextPrice)).setText("4000");
        ((EditText) screen.findViewById(R.id.editTextStopLoss)).setText("3995");
        screen.findViewById(R.id.buttonSubmit).performClick();
        // Price 4000 now passes, but stop-loss 3995 is refused; the stop is checked only after the
        // price.
        assertEquals("止损价格不符合条件", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.editTextStopLoss)).setText("3990");
        ((EditText) screen.findViewById(R.id.editTextTakeProfit)).setText("4010");
        // 3990 and 4010 pass, so this click sends the order, and settle waits for its reply.
        screen.findViewById(R.id.buttonSubmit).performClick();
        LocalServers.settle();

        assertEquals("PlaceOrder ok.", ShadowToast.getTextOfLatestToast());
        // A limit buy at 4000 stays pending and opens no position.
        assertTrue(f.client().fetchOrderList(f.user, "1").isEmpty());
        String pending = f.client().fetchOrderList(f.user, "2").get(0);
        // Pending row fields: code, direction, units, limit price, stop-loss and take-profit,
        // followed by another value.
        assertTrue(pending, pending.contains("|AG|0|1|4000.00|3990.00|4010.00|400.00|"));
    }

    @Test
    public void limitOrderAnsweredAfterTheScreenIsClosedStillPlacesIt() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        Robolectric.buildService(TConfigIS.class, new Intent().putExtra("marketcode", "TJPME")).create().startCommand(0, 1);
        Thread.sleep(500);
        ActivityController<TPlaceOrderA> controller = Robolectric.buildActivity(TPlaceOrderA.class, f.intent(TPlaceOrderA.class,
                "code", "AG", "name", "白银", "selected", "TJPME", "position", "0", "buysell", "0")).setup();
        ((RadioGroup) controller.get().findViewById(R.id.t_titletab)).check(R.id.order_type_limit);
        LocalServers.settle();
        ((EditText) controller.get().findViewById(R.id.editTextPrice)).setText("4000");
        controller.get().findViewById(R.id.buttonSubmit).performClick();
        // The screen is torn down while its request is still in flight.
        controller.pause().stop().destroy();// the user leaves before the answer comes
        LocalServers.settle();

        // The pending order exists even though no screen was left to handle the reply.
        assertTrue(f.client().fetchOrderList(f.user, "2").get(0).contains("|AG|0|1|4000.00|"));
    }
}
