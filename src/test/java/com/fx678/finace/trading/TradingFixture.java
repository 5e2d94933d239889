package com.fx678.finace.trading;

import android.content.Context;
import android.content.Intent;

import com.fx678.finace.LocalServers;
import com.fx678.finace.trading.remote.ServerListLoader;
import com.fx678.finace.trading.remote.TradeClient;

import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/** Test set-up for the trading screens: the server list synced as at app start, a fresh simulated account and its session. */
public final class TradingFixture {

    public final Context context = RuntimeEnvironment.getApplication();
    public final String user = "u" + UUID.randomUUID().toString().substring(0, 8);
    public String token;

    public TradingFixture() throws Exception {
        LocalServers.start();
        new ServerListLoader().startSync(context);
        Thread.sleep(300);
        LocalServers.settle();
    }

    public TradeClient client() {
        return new TradeClient(context, "TJPME");
    }

    /** Opens a simulated account for {@link #user} and logs it in. */
    public TradingFixture loggedIn() {
        client().register(user, "pw123", "TJPME", "0");
        token = client().login(user, "pw123").substring(2);
        return this;
    }

    /** The extras a trading screen gets from its caller. */
    public Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(context, screen).putExtra("username", user).putExtra("token", token)
                .putExtra("marketcode", "TJPME");
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }
}
