/*
 * Covers the in-app browser, which is opened with web_url and web_title extras. It must load the
 * url, show an error panel when its web view client reports an error, and load the same url again
 * from that panel's reload button. The share test runs for both WebView_baseA and its subclass
 * WebView_baseB. Each must start a chooser that wraps text made of the title, a newline and the
 * url.
 */
package com.fx678.finace.home.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebView_baseATest {

    @Test
    public void loadsThePageShowsRetryOnErrorAndReloads() {
        String url = "http://data.example/static/advert/launch.html";
        WebView_baseA browser = Robolectric.buildActivity(WebView_baseA.class,
                new Intent().putExtra("web_url", url).putExtra("web_title", "年末行情")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) browser.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The value -2 is WebViewClient.ERROR_HOST_LOOKUP; the client callback is invoked directly
        // instead of through a real failed load.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", url);
        assertEquals(View.VISIBLE, browser.findViewById(R.id.web_error).getVisibility());
        browser.findViewById(R.id.web_reload).performClick();
        assertEquals(View.GONE, browser.findViewById(R.id.web_error).getVisibility());
        // The reload must hide the panel and load the same url again.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shareOffersThePageToTheShareSheetInBothBrowsers() {
        String url = "http://data.example/static/advert/launch.html";
        for (Class<? extends WebView_baseA> type : Arrays.asList(WebView_baseA.class, WebView_baseB.class)) {
            WebView_baseA browser = Robolectric.buildActivity(type,
                    new Intent().putExtra("web_url", url).putExtra("web_title", "年末行情")).setup().get();
            browser.findViewById(R.id.web_share).performClick();
            Intent chooser = shadowOf(browser).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("年末行情\n" + url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
