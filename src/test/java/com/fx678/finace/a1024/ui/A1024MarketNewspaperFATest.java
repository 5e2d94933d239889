/*
 * Checks the stock flash list. After loading, it holds 3 flashes and a footer, with the first
 * title taken from the server. A footer click that finds nothing older leaves both the count and
 * the footer's "点击加载更多" text unchanged.
 */
package com.fx678.finace.a1024.ui;

import android.app.Activity;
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
public class A1024MarketNewspaperFATest {

    @Test
    public void stockFlashesListAndTheFooterAsksForOlderOnes() throws Exception {
        LocalServers.start();
        // The servers are started before setupActivity so that the first load is answered.
        Activity a = Robolectric.setupActivity(A1024MarketNewspaperFA.class);
        LocalServers.settle();
        ListView list = (ListView) a.findViewById(R.id.a1024_list);
        assertEquals(3 + 1, list.getCount());
        assertEquals("美股盘前：科技股期货小幅走高",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.a1024_item_title)).getText().toString());
        // Position 3 is the footer, which follows the three flash rows.
        list.performItemClick(null, 3, 3); // nothing older than the last one
        LocalServers.settle();
        assertEquals(3 + 1, list.getCount());
        assertEquals("点击加载更多", ((TextView) a.findViewById(R.id.tv_foot_txt)).getText().toString());
    }
}
