/*
 * Drives the close-position screen against the local trading servers. A helper opens a 2-unit AG
 * buy through the client and reads back its ticket, and a second helper starts TCloseOrderA with
 * that ticket and a close type. Each test then clicks through the screen and checks the server's
 * position lists and account. Market close moves the position into history, while limit close
 * first refuses a stop-loss and then stores the accepted stop and target on the still-open
 * position.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.Intent;
import android.widget.EditText;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.trading.TradingFixture;
import com.fx678.finace.trading.tservice.TConfigIS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TCloseOrderATest {

    /**
     * The buy fills at 4012; field 2 of the first row of list "1" (open positions) is the ticket
     * id that the close screen needs.
     */
    private String openBuy(TradingFixture f) {
        f.client().placeMarketOrder("MarketOpen", "AG", "2", "4012", "0", f.user, f.token);
        return f.client().fetchOrderList(f.user, "1").get(0).split("\\|")[2];
    }

    /**
     * The extras give the screen a 2-unit buy of AG under the given ticket; settle after setup
     * lets the screen's startup requests be answered before a test touches it.
     */
    private TCloseOrderA open(TradingFixture f, String type, String ticket) throws Exception {
        TCloseOrderA screen = Robolectric.buildActivity(TCloseOrderA.class, f.intent(TCloseOrderA.class, "type", type,
                "code", "AG", "buysell", "0", "units", "2", "ticketid", ticket)).setup().get();
        LocalServers.settle();
        return screen;
    }

    @Test
    public void marketCloseMovesPositionToHistory() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        String ticket = openBuy(f);
        TCloseOrderA screen = open(f, "marketclose", ticket);

        screen.findViewById(R.id.btn_placeorder).performClick();
        LocalServers.settle();

        // The success toast appears only after the close request has been answered, hence the
        // settle just above.
        assertEquals("市价平仓成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.client().fetchOrderList(f.user, "1").isEmpty());
        List<String> history = f.client().fetchOrderList(f.user, "3");
        // The close fills at 4010, so profit/loss is (4010 − 4012) × 2 = -4.00, and the history
        // row begins with the same ticket.
        assertTrue(history.get(0), history.get(0).startsWith(ticket + "|") && history.get(0).contains("|AG|0|2|4012.00|4010.00|-4.00|"));
        assertTrue(f.client().fetchAccount(f.user).startsWith(f.user + "|99983.16|0.00|"));
    }

    @Test
    public void limitCloseChecksStopBoundsThenSetsThem() throws Exception {
        TradingFixture f = new TradingFixture().loggedIn();
        String ticket = openBuy(f);
        // TConfigIS runs on its own worker thread, and the sleep gives it time to finish before
        // the screen opens.
        Robolectric.buildService(TConfigIS.class, new Intent().putExtra("marketcode", "TJPME")).create().startCommand(0, 1);
        Thread.sleep(500);
        TCloseOrderA screen = open(f, "limitclose", ticket);
        EditText stopLoss = screen.findViewById(R.id.stop_loss);
        EditText takeProfit = screen.findViewById(R.id.take_profit);

        // 4006 is refused on the screen itself without a server round trip, so the toast can be
        // read without settling.
        stopLoss.setText("4006");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("止损价格不符合条件", ShadowToast.getTextOfLatestToast());

        stopLoss.setText("4000");
        takeProfit.setText("4020");
        screen.findViewById(R.id.submit).performClick();
        LocalServers.settle();

        assertEquals("指价平仓成功", ShadowToast.getTextOfLatestToast());
        String position = f.client().fetchOrderList(f.user, "1").get(0);
        // The position keeps its open price 4012 and now carries stop-loss 4000 and take-profit
        // 4020 in adjacent fields.
        assertTrue(position, position.contains("|4012.00|4000.00|4020.00|"));
    }
}
