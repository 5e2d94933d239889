/*
 * Tests the news screen's channel tabs and its channel editor, with NewsScreens opening the screen
 * and advancing frames. The first test checks the 19 tabs and pages, a page's rows plus footer,
 * load-more appending and pull-to-refresh going back to the first page. The second opens the
 * editor, enters edit mode by long press, moves channels between my and other channels, checks
 * that the order saved in NewsStore matches the rebuilt tab strip, then checks that Back closes
 * the panel without finishing the screen.
 */
package com.fx678.finace.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.m1010.data.NewsConfig;
import com.fx678.finace.m1010.storage.NewsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class M1010_NewsATest {

    private static ListView page(ViewPager pager, int position) {
        // The fragment's view is searched, so the page must already be created when this is
        // called.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return (ListView) page.getView().findViewById(R.id.fx_listview);
    }

    @Test
    public void channelTabsPageByPageWithRefreshAndMore() throws Exception {
        Activity activity = NewsScreens.open(M1010_NewsA.class, new Intent());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(19, strip.getChildCount());
        assertEquals(19, pager.getAdapter().getCount());
        assertEquals("要闻", ((TextView) strip.getChildAt(0)).getText().toString());
        ListView news = page(pager, 0);
        assertEquals(3 + 1, news.getCount());// 3 items and the footer
        assertEquals("日本央行维持利率不变，日元短线走弱",
                ((TextView) news.getAdapter().getView(0, null, news).findViewById(R.id.tv_title)).getText().toString());

        strip.getChildAt(8).performClick();// 债市: more than one page
        NewsScreens.frame(activity);
        assertEquals(8, pager.getCurrentItem());
        assertEquals("债市", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        ListView bonds = page(pager, 8);
        // A full first page is 30 rows plus the footer; loading more adds two rows here.
        assertEquals(30 + 1, bonds.getCount());
        bonds.performItemClick(null, 30, 30);// the footer: load more
        NewsScreens.frame(activity);
        assertEquals(32 + 1, bonds.getCount());

        ((SwipeRefreshLayout.OnRefreshListener) pager.getAdapter().instantiateItem(pager, 8)).onRefresh();
        // The page fragment is itself the refresh listener; after onRefresh only the first page is
        // left, dropping the two extra rows.
        NewsScreens.frame(activity);
        assertEquals(30 + 1, bonds.getCount());
    }

    @Test
    public void channelEditorDropsAddsAndKeepsTheOrderAndBackClosesIt() throws Exception {
        Activity activity = NewsScreens.open(M1010_NewsA.class, new Intent());
        View panel = activity.findViewById(R.id.news_column_scroll);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        activity.findViewById(R.id.news_column_edit_image).performClick();
        NewsScreens.frame(activity);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // long press on a channel: edit mode
        GridView mine = (GridView) activity.findViewById(R.id.userGridView);
        // Sends a down event before the long click, so the grid has a touch position when the long
        // click arrives.
        mine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A long click on position 2 turns on edit mode, which shows the finish button.
        mine.getOnItemLongClickListener().onItemLongClick(mine, mine.getChildAt(2), 2, 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.news_column_edit_button).getVisibility());
        // tap 直播 in my channels: it goes to the other channels
        mine.performItemClick(mine.getChildAt(2), 2, 2);
        NewsScreens.frame(activity);
        GridView others = (GridView) activity.findViewById(R.id.otherGridView);
        // After the move one channel is in others and 18 stay in mine, out of the 19 at start.
        assertEquals(1, others.getCount());
        assertEquals(18, mine.getCount());
        // tap 推送 in my channels, then bring 直播 back: it comes last
        mine.performItemClick(mine.getChildAt(1), 1, 1);
        NewsScreens.frame(activity);
        // Position 0 of others is 直播, moved there first, so channels dropped later join the end of
        // others; moving it back appends it at the end of mine.
        others.performItemClick(others.getChildAt(0), 0, 0);
        NewsScreens.frame(activity);
        activity.findViewById(R.id.news_column_edit_button).performClick();
        NewsScreens.frame(activity);

        // A new store reads back the saved channels, so this checks what was stored rather than
        // the grids.
        List<NewsConfig> kept = new NewsStore(activity, "1").getCheckedConfigs();
        assertEquals(18, kept.size());
        assertEquals("直播", kept.get(17).getNews_name());
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(18, strip.getChildCount());
        // With 推送 gone, 外汇 moves up to index 1 of the strip.
        assertEquals("外汇", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("直播", ((TextView) strip.getChildAt(17)).getText().toString());
        assertEquals("推送", new NewsStore(activity, "1").getUncheckedConfigs().get(0).getNews_name());

        activity.onBackPressed();// the panel is open: Back closes it through the close broadcast
        NewsScreens.frame(activity);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertTrue(!activity.isFinishing());
    }
}
