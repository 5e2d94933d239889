package com.fx678.finace.m2005.ui;

import android.content.Context;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class M2005MainATest {

    @Test
    public void placeCallOrderOnGold() throws Exception {
        LocalServers.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("tlogin_config", Context.MODE_PRIVATE).edit()
                .putString("username", "小王").putString("password", "pw").putString("user_id", "5001").commit();
        // server clock one minute past a quarter hour: the first expiry is 14 minutes away (orders need more than 5)
        long now = System.currentTimeMillis() / 1000;
        RuntimeEnvironment.getApplication().getSharedPreferences("htsetting", Context.MODE_PRIVATE).edit()
                .putInt("unixtimedif", (int) (60 - now % 900)).commit();
        M2005MainA game = Robolectric.buildActivity(M2005MainA.class).setup().get();
        TextView latest = (TextView) game.findViewById(R.id.latest_quote);
        for (int i = 0; i < 20 && latest.getText().length() == 0; i++) {
            LocalServers.settle();
        }
        assertEquals("77%", ((TextView) game.findViewById(R.id.product_name)).getText().toString());
        assertTrue(latest.getText().toString().startsWith("263"));

        game.findViewById(R.id.buy).performClick();
        for (int i = 0; i < 10 && !(ShadowDialog.getLatestDialog() instanceof DetailDialog); i++) {
            LocalServers.settle();
        }
        assertEquals(DetailDialog.class, ShadowDialog.getLatestDialog().getClass());
        assertEquals("9975", game.balance);
    }
}
