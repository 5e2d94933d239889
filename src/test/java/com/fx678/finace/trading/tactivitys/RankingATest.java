/*
 * Opens the ranking screen against the local servers and checks the list it fills: four traders,
 * the first with its nickname and profit percentage, and the fourth showing its rank number.
 */
package com.fx678.finace.trading.tactivitys;

import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RankingATest {

    @Test
    public void showsTradersWithProfit() throws Exception {
        LocalServers.start();
        RankingA screen = Robolectric.buildActivity(RankingA.class).setup().get();
        // The sleep and settle let the ranking reply arrive before the adapter is read.
        Thread.sleep(500);
        LocalServers.settle();

        ListView list = screen.findViewById(R.id.ranking_list);
        assertEquals(4, list.getAdapter().getCount());
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("张先生", ((TextView) first.findViewById(R.id.ranking_nickname_tv)).getText().toString());
        assertEquals("58.36%", ((TextView) first.findViewById(R.id.ranking_profit_tv)).getText().toString());
        android.view.View fourth = list.getAdapter().getView(3, null, list);
        // Row index 3 shows rank "4", so the displayed ranks start at 1.
        assertEquals("4", ((TextView) fourth.findViewById(R.id.small_ranking_tv)).getText().toString());
    }
}
