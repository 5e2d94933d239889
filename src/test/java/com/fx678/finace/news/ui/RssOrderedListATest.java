/*
 * Walks the subscribed-magazine flow end to end against the local servers. The my-magazines screen
 * starts with the default subscriptions and stores their order in shared preferences, the
 * subscription centre adds one, and a magazine's detail screen removes one and opens an article.
 * The first screen sees these changes only when it is resumed, so the test calls
 * NewsScreens.resume after each change and checks the row count. name renders a row through the
 * adapter to read its title without laying out the list.
 */
package com.fx678.finace.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.m1010.data.RssList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RssOrderedListATest {

    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_rss_name)).getText().toString();
    }

    @Test
    public void myMagazinesSubscribeInTheCentreUnsubscribeInTheMagazineAndRead() throws Exception {
        Activity mine = NewsScreens.open(RssOrderedListA.class, new Intent());
        ListView magazines = (ListView) mine.findViewById(R.id.rss_list);
        assertEquals(2, magazines.getCount());// first run: the default subscriptions
        assertEquals("黄金周刊", name(magazines, 0));
        // The stored order is a comma-terminated list; "1|11,1|12," has two entries, matching the
        // two default rows.
        String order = mine.getSharedPreferences("prefs_rss_order", 0).getString("order_rss_id", "");
        assertEquals("1|11,1|12,", order);

        // the subscription centre lists every magazine; subscribe to 原油日报
        mine.findViewById(R.id.rss_order_center).performClick();
        // Robolectric only records started activities, so the recorded intent is opened as a real
        // activity on the next line.
        Intent centre = shadowOf(mine).getNextStartedActivity();
        Activity all = NewsScreens.open(RssOrderCenterA.class, centre);
        ListView list = (ListView) all.findViewById(R.id.list_view);
        assertEquals(3, list.getCount());
        FragmentManager fm = ((FragmentActivity) all).getSupportFragmentManager();// its view made again lists each once
        Fragment centreList = fm.findFragmentById(R.id.rss_center_content);
        // Detaching and re-attaching the fragment rebuilds its view; the count must stay at 3, so
        // a rebuild must not append the magazines a second time.
        fm.beginTransaction().detach(centreList).commitNow();
        fm.beginTransaction().attach(centreList).commitNow();
        NewsScreens.frame(all);
        assertEquals(3, list.getCount());
        // Row 2 is the magazine not yet subscribed; a freshly rendered row exposes its button so
        // it can be clicked directly.
        TextView subscribe = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.txt_rss_order);
        assertEquals("订阅", subscribe.getText().toString());
        subscribe.performClick();
        NewsScreens.frame(all);
        // A new row is rendered after the frame because the label must come from the adapter's
        // updated state.
        assertEquals("已订阅", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.txt_rss_order)).getText().toString());
        // Resuming makes the first screen reload, and three rows prove the new subscription was
        // stored where that screen reads it.
        NewsScreens.resume(mine);
        assertEquals(3, magazines.getCount());

        // one magazine: its items, unsubscribe, read an item
        magazines.getAdapter().getView(0, null, magazines).findViewById(R.id.ll_relative).performClick();
        Intent one = shadowOf(mine).getNextStartedActivity();
        // The row hands the detail screen a serialized RssList, and pid 11 belongs to the first
        // magazine.
        assertEquals("11", ((RssList) one.getSerializableExtra("rss_news")).pid);
        Activity magazine = NewsScreens.open(RssDetailA.class, one);
        ListView items = (ListView) magazine.findViewById(R.id.rss_detail_list);
        // Three served items plus one extra row.
        assertEquals(3 + 1, items.getCount());
        TextView orderButton = (TextView) magazine.findViewById(R.id.rss_detail_order);
        assertEquals("取消订阅", orderButton.getText().toString());
        // The button toggles, so cancelling turns its label back to 订阅.
        orderButton.performClick();
        NewsScreens.frame(magazine);
        assertEquals("订阅", orderButton.getText().toString());
        NewsScreens.resume(mine);
        // The first screen drops back to two rows, and its first row is no longer the magazine
        // just cancelled.
        assertEquals(2, magazines.getCount());
        assertFalse(name(magazines, 0).equals("黄金周刊"));

        // The detail list still opens articles after unsubscribing; position 1 maps to item 1098.
        items.performItemClick(null, 1, 1);
        Intent read = shadowOf(magazine).getNextStartedActivity();
        assertEquals("news_column_magzine", read.getStringArrayListExtra("newsData_columns").get(0));
        assertEquals("1098", read.getStringArrayListExtra("newsData_ids").get(0));
        assertEquals("11", read.getStringExtra("pid"));
        // The frame lets the read mark be written before the read-news preference is checked.
        NewsScreens.frame(magazine);
        assertTrue(mine.getSharedPreferences("prefs_read_news", 0).getString("read_news_id", "").contains("1098"));
    }
}
