package com.fx678.finace;

import android.os.Looper;

import com.fx678.finace.stubs.LiveNewsFeed;
import com.fx678.finace.stubs.LocalDataServer;
import com.fx678.finace.stubs.TradingServer;
import com.fx678.finace.stubs.UdpQuoteServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the local replacement servers (stubs/server) for the tests and the run example, and lets replies arrive. */
public final class LocalServers {

    public static void start() throws Exception {
        LocalDataServer.start();
        TradingServer.start();
        UdpQuoteServer.start();
        LiveNewsFeed.start();
    }

    /** Lets the app's background requests finish and runs what they post to the main thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
