/*
 * Exercises the news column screen against the local servers. With only an oid the screen shows
 * the exchange news list, and with a cid it shows an info-column list; a click on either list must
 * start the article pager with the right column and id. It also checks the failure state when
 * requests cannot get through, and that tearing the screen down before replies arrive raises
 * nothing.
 */
package com.fx678.finace.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1005.ui.RssNewsA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The exchange news list and the info-column list as the news column screen a1005/ui/RssNewsA hosts them. */
@RunWith(RobolectricTestRunner.class)
public class RssNewsFragmentsTest {

    @Test
    public void exchangeNewsListOpensTheArticle() throws Exception {
        // Without a cid the screen fills the exchange list in R.id.listView.
        Activity activity = NewsScreens.open(RssNewsA.class, new Intent().putExtra("oid", "1").putExtra("name", "场内新闻"));
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Nine rows come from the served news, and the list counts one more row on top of them.
        assertEquals(9 + 1, list.getCount());
        // A null view is enough for performItemClick, which only reaches the list's click
        // listener; position 0 must map to the first served article.
        list.performItemClick(null, 0, 0);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals("column_hq_news", article.getStringArrayListExtra("newsData_columns").get(0));
        assertEquals("401612181530", article.getStringArrayListExtra("newsData_ids").get(0));
    }

    @Test
    public void infoColumnListOpensTheArticle() throws Exception {
        // Adding cid switches the screen to the info-column list in R.id.fx_listview.
        Activity activity = NewsScreens.open(RssNewsA.class, new Intent().putExtra("oid", "1").putExtra("cid", "wsgg01").putExtra("name", "交易必读"));
        ListView list = (ListView) activity.findViewById(R.id.fx_listview);
        // Three served items plus the one extra row, the same as in the exchange list.
        assertEquals(3 + 1, list.getCount());
        list.performItemClick(null, 2, 2);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals("column_hq_news_yb", article.getStringArrayListExtra("newsData_columns").get(0));
        assertEquals("501612171800", article.getStringArrayListExtra("newsData_ids").get(0));
    }

    /**
     * Both variants are checked because they report failure through different progress and text
     * views.
     */
    @Test
    public void failedLoadStopsTheSpinnersAndSaysSo() throws Exception {
        Activity info, exchange;
        System.setProperty("http.proxyHost", "127.0.0.1");// the network is down: requests go to a closed port
        System.setProperty("http.proxyPort", "1");
        // Both screens are opened while the proxy points at the closed port, so both loads fail;
        // finally clears the properties so later tests are not left pointing there even if an open
        // throws.
        try {
            info = NewsScreens.open(RssNewsA.class, new Intent().putExtra("oid", "1").putExtra("cid", "wsgg01").putExtra("name", "交易必读"));
            exchange = NewsScreens.open(RssNewsA.class, new Intent().putExtra("oid", "1").putExtra("name", "场内新闻"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // After a failure the spinner must be GONE, not just stopped, and the text must offer a
        // retry.
        assertEquals(View.GONE, info.findViewById(R.id.loading_progressBar).getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) info.findViewById(R.id.loading_text)).getText().toString());
        assertEquals(View.GONE, exchange.findViewById(R.id.status_progressbar).getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) exchange.findViewById(R.id.status_text)).getText().toString());
    }

    @Test
    public void leavingBeforeTheListArrivesDoesNotCrash() throws Exception {
        LocalServers.start();
        // One intent with a cid and one without, so both list variants are torn down early.
        for (Intent intent : new Intent[]{new Intent().putExtra("oid", "1").putExtra("cid", "wsgg01"), new Intent().putExtra("oid", "1")}) {
            Robolectric.buildActivity(RssNewsA.class, intent.putExtra("name", "新闻")).create().start().stop().destroy();// the user leaves at once, before the answer comes
            // Settling after destroy lets the pending reply arrive at a screen that is already
            // gone, which is where a crash would show.
            LocalServers.settle();
        }
    }
}
