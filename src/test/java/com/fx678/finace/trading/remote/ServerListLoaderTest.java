/*
 * Checks that syncing the trading server list from the local servers replaces what was stored in
 * the fx678.trading preferences: a stale key seeded beforehand must be gone, and the single served
 * server must be readable through both TradingPrefs classes.
 */
package com.fx678.finace.trading.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.fx678.finace.LocalServers;
import com.fx678.finace.trading.model.TradingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ServerListLoaderTest {

    @Test
    public void syncReplacesTradingPrefsWithServerList() throws Exception {
        LocalServers.start();
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("fx678.trading", Context.MODE_MULTI_PROCESS);
        // commit writes synchronously, so the stale key is present before the sync starts.
        prefs.edit().putString("simutrading_ipOLD", "old.example").commit();

        new ServerListLoader().startSync(context);
        // The sleep gives the sync time to run before settle and the checks.
        Thread.sleep(500);
        LocalServers.settle();

        assertFalse(prefs.contains("simutrading_ipOLD"));
        assertEquals(1, TradingPrefs.getServerNumber(context));
        assertEquals("TJPME", TradingPrefs.getSimuTradingExcode(context, 0));
        assertEquals("津贵所", TradingPrefs.getSimuTradingName(context, 0));
        assertEquals("trade.example:9001", TradingPrefs.getSimuTradingIp(context, "TJPME"));
        // The codes and names are read through the TradingPrefs in the remote package, a different
        // class from the model one used above.
        assertArrayEquals(new String[]{"AG", "PT", "PD"}, com.fx678.finace.trading.remote.TradingPrefs.getServerCodes(context, "TJPME"));
        assertArrayEquals(new String[]{"白银", "铂金", "钯金"}, com.fx678.finace.trading.remote.TradingPrefs.getServerNames(context, "TJPME"));
    }
}
