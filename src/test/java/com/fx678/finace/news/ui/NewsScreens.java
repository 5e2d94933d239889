/*
 * Drives the news screens under Robolectric for the tests in this package. open starts the local
 * servers, points the intent at the screen class, runs the activity through its setup lifecycle
 * and then calls frame. frame alternates between settling the local servers, advancing the main
 * looper and drawing the window. resume and the tests reuse frame after any action that starts
 * loading, and article builds single-article intents shaped like the ones the list screens send.
 */
package com.fx678.finace.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.fx678.finace.LocalServers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** Opens the news screens. */
final class NewsScreens {

    /**
     * The local servers are started before the activity is built, so requests made during creation
     * can reach them.
     */
    static Activity open(Class<? extends Activity> type, Intent intent) throws Exception {
        LocalServers.start();
        // The class name must be set before buildActivity so that the intent names the component
        // being built.
        intent.setClassName(RuntimeEnvironment.getApplication(), type.getName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        frame(activity);
        return activity;
    }

    /** Lets replies arrive, animations run and the screen draw. */
    static void frame(Activity activity) throws Exception {
        // Three rounds of settle, 500 ms of main-looper time and a draw let chained work finish: a
        // reply can post a UI update that starts another request or animation, and the next round
        // completes it. The last settle catches anything the final draw started.
        for (int i = 0; i < 3; i++) {
            LocalServers.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Drawing into an off-screen 720×1280 bitmap makes views run their draw code, which
            // layout alone would not run.
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        }
        LocalServers.settle();
    }

    /** Runs the screen's onResume, as when the user comes back to it. */
    static void resume(Activity activity) throws Exception {
        // onResume is protected on Activity, so it is reached through reflection; only onResume
        // runs, with no onPause or onStart before it.
        java.lang.reflect.Method onResume = Activity.class.getDeclaredMethod("onResume");
        onResume.setAccessible(true);
        onResume.invoke(activity);
        frame(activity);
    }

    /** The extras a news list hands the article pager for one article. */
    static Intent article(String id, String title, String column, String oid) {
        // Each list extra holds exactly one element, so news_position "0" points at that single
        // article; the time is fixed and the image URL is empty.
        return new Intent()
                .putStringArrayListExtra("newsData_ids", new ArrayList<String>(Arrays.asList(id)))
                .putStringArrayListExtra("newsData_titles", new ArrayList<String>(Arrays.asList(title)))
                .putStringArrayListExtra("newsData_times", new ArrayList<String>(Arrays.asList("2026-12-18 14:20:00")))
                .putStringArrayListExtra("newsData_images", new ArrayList<String>(Arrays.asList("")))
                .putStringArrayListExtra("newsData_columns", new ArrayList<String>(Arrays.asList(column)))
                .putExtra("oid", oid)
                .putExtra("news_position", "0");
    }
}
