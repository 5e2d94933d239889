/*
 * Opens the price list with the local servers running and checks the first quote row and where a
 * tap on it leads. The main looper is advanced and the servers are settled in rounds so that the
 * list fills with quotes. The ListView is then laid out by hand so that it has child views to read
 * and click. Tapping the first row must start PriceFA for silver on its exchange.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.alert.ui.PriceFA;
import com.fx678.finace.pricelist.fragment.PriceListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TPriceListATest {

    @Test
    public void simulatedQuotesOpenTheDetailOfTheExchange() throws Exception {
        LocalServers.start();
        TPriceListA screen = Robolectric.buildActivity(TPriceListA.class).setup().get();
        // Four half-second steps, each followed by settle, give the screen's periodic quote
        // requests time to be sent and answered.
        for (int i = 0; i < 4; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            LocalServers.settle();
        }
        ListView list = ((PriceListFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_listview)).listView;
        // A ListView creates its row views only during layout, so it is measured and laid out at
        // 720×1280 before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View silver = list.getChildAt(0);
        assertEquals("白银", ((TextView) silver.findViewById(R.id.textPriceD1)).getText().toString());

        // Clicking row 0 must start PriceFA with the code, the exchange code and the exchange's
        // display name.
        list.performItemClick(silver, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PriceFA.class.getName(), detail.getComponent().getClassName());
        assertEquals("AG", detail.getStringExtra("code"));
        assertEquals("TJPME", detail.getStringExtra("ex"));
        assertEquals("津贵所", detail.getStringExtra("ex_name"));
    }
}
