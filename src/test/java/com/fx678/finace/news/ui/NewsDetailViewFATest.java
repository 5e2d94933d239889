/*
 * Tests the article screens that show a news item in a WebView. The first test sets the largest
 * text size, opens an article, checks the loaded address and the page it returns, toggles the
 * favourite in NewsStore, shares the address with a share marker, retries after a load error and
 * opens an image in the image viewer. The second checks retry on the push pager and on the
 * single-article screen; the third checks that a push article opened without a title gets its
 * title before it is kept.
 */
package com.fx678.finace.news.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.m1010.storage.NewsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailViewFATest {

    private static final String ID = "201612181420";
    private static final String TITLE = "美元指数小幅回落，市场关注美国三季度GDP终值";

    @Test
    public void articleFromTheServerWithTextSizeFavouriteShareRetryAndImages() throws Exception {
        // Size level 4 is set before the screen opens, and the test expects it to map to the
        // largest WebView text size.
        UserSession.setWebViewTextSize(RuntimeEnvironment.getApplication(), 4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity activity = NewsScreens.open(NewsDetailViewFA.class, NewsScreens.article(ID, TITLE, "NEWS_YAO_WEN", "1"));

        WebView web = (WebView) activity.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://data.example/15/news/detail.php?") && url.contains("nid=" + ID));
        // Fetches the same address directly to confirm the local server returns the article with
        // its title in a heading.
        InputStream page = new URL(url).openStream();
        // The \A delimiter makes the Scanner return the whole stream as one token.
        assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h1>" + TITLE));
        page.close();
        assertEquals(WebSettings.TextSize.LARGEST, web.getSettings().getTextSize());

        RoboMenuItem favorite = new RoboMenuItem(R.id.action_favorite);
        // The title starts at the add wording; after the first select the screen has changed it to
        // the remove wording.
        favorite.setTitle("收藏");
        activity.onOptionsItemSelected(favorite);
        NewsStore store = new NewsStore(activity, "1");
        assertTrue(store.getKeptNewsIds().contains(ID));
        assertEquals("取消收藏", favorite.getTitle().toString());
        activity.onOptionsItemSelected(favorite);
        assertFalse(store.getKeptNewsIds().contains(ID));
        // closeDatabase releases the store's database once the checks are done.
        store.closeDatabase();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_news));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser; the actual share intent is its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(url + "&share=android"));

        // a failed load shows the retry layout; a tap loads the article again
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", url);
        View error = activity.findViewById(R.id.error_layout);
        // The -2 passed above is WebViewClient.ERROR_HOST_LOOKUP, a failed host lookup, which
        // shows the retry layout.
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        // Retry reloads the same address rather than a new one.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // an image of the page opens the image viewer
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "image://data.example/static/news/img/1.jpg");
        // The image-scheme address was intercepted and opened the viewer with an http address
        // instead.
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fx678.finace.news.ui.ZoomImageActivity", zoom.getComponent().getClassName());
        assertEquals("http://data.example/static/news/img/1.jpg", zoom.getStringExtra("CurrentUrl"));
    }

    @Test
    public void retryWorksOnThePushPagerAndTheSingleArticleScreenToo() throws Exception {
        Activity push = NewsScreens.open(PushNewsDetailFA.class, NewsScreens.article(ID, TITLE, "NEWS_YAO_WEN", "1"));
        Intent single = new Intent().putExtra("news_model", model());
        Activity one = NewsScreens.open(NewsDetailViewA.class, single);
        // Both screens go through the same steps, so each must have a web_view and an
        // error_layout.
        for (Activity activity : new Activity[]{push, one}) {
            WebView web = (WebView) activity.findViewById(R.id.web_view);
            String url = shadowOf(web).getLastLoadedUrl();
            shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", url);
            activity.findViewById(R.id.error_layout).performClick();
            assertEquals(View.GONE, activity.findViewById(R.id.error_layout).getVisibility());
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void pushArticleWithoutTitleIsFetchedBeforeItIsKept() throws Exception {
        Activity push = NewsScreens.open(PushNewsDetailFA.class, NewsScreens.article(ID, "", "NEWS_YAO_WEN", "1"));
        RoboMenuItem favorite = new RoboMenuItem(R.id.action_favorite);
        favorite.setTitle("收藏");
        push.onOptionsItemSelected(favorite);
        // Advancing frames gives the title fetch time to finish before the store is read.
        NewsScreens.frame(push);
        NewsStore store = new NewsStore(push, "1");
        assertEquals(TITLE, store.getKeptNews().get(0).getNewsTitle());
        store.closeDatabase();
    }

    /**
     * Builds the model the single-article screen takes from its news_model extra.
     */
    private static com.fx678.finace.m1010.data.NewsModel model() {
        com.fx678.finace.m1010.data.NewsModel model = new com.fx678.finace.m1010.data.NewsModel();
        model.setNews_id("1101");
        model.setNews_title("黄金周刊：年末行情如何布局");
        model.setNews_column("news_column_magzine");
        model.setOid("1");
        model.setPid("11");
        return model;
    }

}
