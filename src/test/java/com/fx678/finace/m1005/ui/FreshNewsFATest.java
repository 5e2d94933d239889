/*
 * Tests the live news page against the local servers and against the LiveNewsFeed stub, which
 * pushes items to the page's service. The first test checks the loaded list. A data row must open
 * nothing, a telegram must open the article screen with id, title and column lists, and the read
 * mark must be stored and shown after a resume. The second test starts the service the page asked
 * for and pushes one item while the page shows and one after it is destroyed. The first goes to
 * the top of the list with no notification; the second is posted as a notification that opens its
 * article. The third checks that the sound switch is kept across page instances.
 */
package com.fx678.finace.m1005.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.m1005.model.FreshNew;
import com.fx678.finace.m1005.model.M1005LiveS;
import com.fx678.finace.stubs.LiveNewsFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FreshNewsFATest {

    /**
     * This is the template for a pushed item. String.format fills only the title, so both pushes
     * share the id 202612181600000009, which the notification's article intent must carry.
     */
    static final String PUSHED = "{\"newsid\":\"202612181600000009\",\"newstitle\":\"%s\",\"publishtime\":\"2026-12-18 16:00:00\","
            + "\"newstype\":\"1\",\"content\":\"\",\"importantlevel\":\"1\",\"country\":\"0\",\"previousvalue\":\"\","
            + "\"forecasevalue\":\"\",\"currentvalue\":\"\",\"newsanal\":\"\"}";

    static final String ARTICLE = "com.fx678.finace.news.ui.NewsDetailViewFA";

    @Before
    public void servers() throws Exception {
        LocalServers.start();
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.all_news_list);
    }

    static String title(ListView list, int position) {
        return ((FreshNew) list.getAdapter().getItem(position)).getNewsTitle();
    }

    @Test
    public void liveListLoadsAndATelegramOpensItsArticle() throws Exception {
        ActivityController<? extends Activity> page = Robolectric.buildActivity(FreshNewsFA.class).setup();
        Activity a = page.get();
        LocalServers.settle();
        ListView list = list(a);
        assertEquals(5 + 1, list.getCount()); // 5 items and the footer
        assertEquals("现货黄金短线走高，日内涨幅扩大至0.6%，现报2635.8美元/盎司。", title(list, 0));
        TextView time = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.news_item_publish_time_tv);
        assertEquals("15:30:00", time.getText().toString());

        // a data item (type 119) has no article
        list.performItemClick(null, 1, 1);
        LocalServers.settle();
        // No activity may start for the data row.
        assertNull(shadowOf(a).getNextStartedActivity());

        list.performItemClick(null, 0, 0);
        LocalServers.settle();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ARTICLE, detail.getComponent().getClassName());
        // The article screen receives parallel lists of ids, titles and columns, and index 0 is
        // the tapped item.
        assertEquals("202612181530000003", detail.getStringArrayListExtra("newsData_ids").get(0));
        assertEquals(title(list, 0), detail.getStringArrayListExtra("newsData_titles").get(0));
        assertEquals("NEWS_KUAI_XUN", detail.getStringArrayListExtra("newsData_columns").get(0));
        // read mark kept and shown on return
        String read = a.getSharedPreferences("prefs_read_news", Context.MODE_PRIVATE).getString("read_news_id", "");
        assertTrue(read.contains("202612181530000003"));
        // After a pause and resume the page must show row 0 as read, with a read flag of 1.
        page.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((FreshNew) list.getAdapter().getItem(0)).getReadFlag());
    }

    @Test
    public void pushedItemShowsAtTopAndAsNotificationOnceThePageIsClosed() throws Exception {
        // The open count is read before the page starts, so awaitOpened waits for a connection
        // made by this test's service and not by an earlier one.
        int opened = LiveNewsFeed.opened();
        ActivityController<? extends Activity> page = Robolectric.buildActivity(FreshNewsFA.class).setup();
        LocalServers.settle();
        // the system starts the service the page asked for
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(M1005LiveS.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the test builds one from the
        // recorded intent.
        ServiceController<M1005LiveS> service = Robolectric.buildService(M1005LiveS.class, started).create();
        try {
            // Waits up to 5000 ms for the service to open the feed before anything is pushed.
            assertTrue(LiveNewsFeed.awaitOpened(opened, 5000));
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

            LiveNewsFeed.send(String.format(PUSHED, "欧洲央行宣布降息25个基点"));
            ListView list = list(page.get());
            // The list starts with 5 items plus the footer; polling stops once the pushed item
            // brings the count to 7.
            for (int i = 0; i < 40 && list.getCount() < 7; i++) {
                LocalServers.settle();
            }
            assertEquals("欧洲央行宣布降息25个基点", title(list, 0));
            assertEquals(0, shadowOf(nm).size()); // the page is showing

            // Once the page is destroyed there is no list showing, so the next push must become a
            // notification.
            page.pause().stop().destroy();
            LiveNewsFeed.send(String.format(PUSHED, "美国初请失业金人数低于预期"));
            for (int i = 0; i < 40 && shadowOf(nm).size() == 0; i++) {
                LocalServers.settle();
            }
            List<Notification> posted = shadowOf(nm).getAllNotifications();
            assertEquals(1, posted.size());
            assertEquals("美国初请失业金人数低于预期", shadowOf(posted.get(0)).getContentText().toString());
            Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
            assertEquals(ARTICLE, tap.getComponent().getClassName());
            assertEquals("202612181600000009", tap.getStringArrayListExtra("newsData_ids").get(0));
        } finally {
            // The service is destroyed even when an assertion fails, so its feed connection does
            // not outlive the test.
            service.destroy();
        }
    }

    @Test
    public void soundSwitchIsKept() {
        Activity a = Robolectric.setupActivity(FreshNewsFA.class);
        CheckBox sound = (CheckBox) a.findViewById(R.id.sound_checkbox);
        assertTrue(sound.isChecked()); // on until turned off
        sound.performClick();
        assertEquals("已打开静音", ShadowToast.getTextOfLatestToast());
        // A new page instance reads the stored setting, which shows that the mute was kept and not
        // only displayed.
        assertFalse(Robolectric.setupActivity(FreshNewsFA.class).<CheckBox>findViewById(R.id.sound_checkbox).isChecked());
    }
}
