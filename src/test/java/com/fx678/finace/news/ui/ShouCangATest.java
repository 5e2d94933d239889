/*
 * Checks the favourites screen. keep writes NewsModel rows straight into a NewsStore before the
 * screen opens: two go into database "1" and one into the magazine database, so the screen starts
 * on the news category with two rows. The test then opens a row, deletes one through the swipe
 * menu's listener and switches to the magazine category.
 */
package com.fx678.finace.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuItemClickListener;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuListView;
import com.fx678.finace.m1010.data.NewsModel;
import com.fx678.finace.m1010.storage.NewsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShouCangATest {

    /**
     * Each call opens its own store and closes it, so no handle from the test is left open when
     * the screen reads the database.
     */
    private static void keep(String db, String id, String title, String column) {
        NewsModel model = new NewsModel();
        model.setNews_id(id);
        model.setNews_title(title);
        model.setNews_time("2026-12-18 14:20:00");
        model.setNews_column(column);
        model.setOid("1");
        NewsStore store = new NewsStore(RuntimeEnvironment.getApplication(), db);
        store.insertNews(model);
        store.closeDatabase();
    }

    @Test
    public void favouritesByCategoryOpenAndSwipeDelete() throws Exception {
        keep("1", "201612181420", "美元指数小幅回落", "NEWS_YAO_WEN");
        keep("1", "201612181010", "年末流动性趋紧", "NEWS_YAO_WEN");
        keep("news_column_magzine", "1101", "黄金周刊：年末行情如何布局", "news_column_magzine");
        Activity activity = NewsScreens.open(ShouCangA.class, new Intent());
        SwipeMenuListView list = (SwipeMenuListView) activity.findViewById(R.id.my_favo_list);
        // Only the two rows in database "1" show; the magazine row stays hidden until its button
        // is pressed.
        assertEquals(2, list.getCount());

        list.performItemClick(null, 0, 0);
        Intent article = shadowOf(activity).getNextStartedActivity();
        // An article opened from favourites carries the favourites marker, not the column it was
        // stored with.
        assertEquals("NEWS_SHOU_CANG", article.getStringExtra("news_keeped_columns"));

        // The listener field is private, so reflection calls it directly instead of playing a
        // swipe gesture.
        Field listener = SwipeMenuListView.class.getDeclaredField("menuItemClickListener");
        listener.setAccessible(true);
        ((SwipeMenuItemClickListener) listener.get(list)).onMenuItemClick(0, null, 0);// swipe, then delete
        // Deleting position 0 leaves one row.
        assertEquals(1, list.getCount());

        activity.findViewById(R.id.btn_magzine).performClick();
        NewsScreens.frame(activity);
        ListView magazines = (ListView) activity.findViewById(R.id.my_favo_list);
        // The magazine category reuses the same list view, which now holds the single magazine
        // favourite.
        assertEquals(1, magazines.getCount());
    }
}
