package com.fx678.finace;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fx678.finace.trading.remote.ServerListLoader;
import com.fx678.finace.trading.tactivitys.TLoginA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The trading part of the run example, not a test: syncs the trading server list as the app does at start, logs in
 * on TLoginA as demo/123456, follows to TMainA and to the order screen (buys 1 lot at market), and saves a PNG of each screen and of each of
 * TMainA's tabs (Robolectric's TabHost does not draw them inside TMainA) under target/screens/.
 * Run: mvn -q -B test -Dtest=RunTrading -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunTrading {

    private final File dir = new File("target/screens");

    private Activity show(Intent intent, String name) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("screen: " + intent.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServers.settle();
        RunApp.save(activity, new File(dir, name + ".png"));
        return activity;
    }

    @Test
    public void run() throws Exception {
        LocalServers.start();
        dir.mkdirs();
        new ServerListLoader().startSync(RuntimeEnvironment.getApplication());
        Thread.sleep(500);
        LocalServers.settle();

        Activity login = show(new Intent(RuntimeEnvironment.getApplication(), TLoginA.class), "trading-0-TLoginA");
        ((EditText) login.findViewById(R.id.trade_login_username)).setText("demo");
        ((EditText) login.findViewById(R.id.trade_login_password)).setText("123456");
        login.findViewById(R.id.trade_login_submit).performClick();
        LocalServers.settle();
        Intent main = shadowOf(login).getNextStartedActivity();
        show(main, "trading-1-TMainA");

        String[] tabs = {"TPriceListA", "Tab_TBuySellA", "Tab_TOrderdataA", "Tab_LimitedataA", "Tab_HistoryA"};
        for (int i = 0; i < tabs.length; i++) {
            Intent tab = new Intent(main).setClassName(RuntimeEnvironment.getApplication(),
                    "com.fx678.finace.trading.tactivitys." + tabs[i]);
            Activity screen = show(tab, "trading-2-tab" + (i + 1) + "-" + tabs[i]);
            if (i == 1) { // 交易: the buy box of the first product opens the order screen
                android.widget.ListView list = screen.findViewById(R.id.slv_trading_quote);
                list.getAdapter().getView(0, null, list).findViewById(R.id.products_layout_buy).performClick();
                Activity order = show(shadowOf(screen).getNextStartedActivity(), "trading-3-TPlaceOrderA");
                order.findViewById(R.id.trade_order_submit).performClick(); // 市价买入1手
                LocalServers.settle();
            }
        }
    }
}
