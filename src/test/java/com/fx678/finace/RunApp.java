package com.fx678.finace;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run example, not a test: plays Android's part under Robolectric. It starts the launcher activity named in the
 * manifest, or the activity named by -Dscreen=..., lets the app go on by itself for a few seconds of its clock, prints
 * the name of each activity it reaches and saves a PNG of each (and of each page of a ViewPager screen) under target/screens/.
 * Run: mvn -q test-compile exec:exec [-Dscreen=com.fx678.finace.home.ui.MainA] [-Dextras="name=value;name=value"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        LocalServers.start();
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            intent = main.setClassName(app, found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, screen);
            // -Dextras="code=XAU;ex=WGJS": string extras for a screen that needs them
            for (String extra : System.getProperty("extras", "").split(";")) {
                if (extra.contains("[]=")) {// -Dextras="newsData_ids[]=a,b": a string list extra
                    intent.putStringArrayListExtra(extra.substring(0, extra.indexOf("[]=")),
                            new java.util.ArrayList<String>(java.util.Arrays.asList(extra.substring(extra.indexOf("[]=") + 3).split(","))));
                } else if (extra.contains("=")) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 0; intent != null && n < 8; n++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getName());
            Intent next = null;
            for (int second = 0; second < 6 && next == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                LocalServers.settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            save(activity, new File(dir, n + "-" + type.getSimpleName() + ".png"));
            // a screen made of pages (ViewPager): one PNG of each further page too
            android.support.v4.view.ViewPager pager = findPager(activity.getWindow().getDecorView());
            for (int page = 1; pager != null && next == null && page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                LocalServers.settle();
                save(activity, new File(dir, n + "-" + type.getSimpleName() + "-page" + page + ".png"));
            }
            // a tab screen: Robolectric's TabHost runs no tab activity, so each tab's activity is started on its own
            if (activity instanceof android.app.TabActivity && next == null) {
                android.widget.TabHost tabs = ((android.app.TabActivity) activity).getTabHost();
                for (int tab = 0; ; tab++) {
                    tabs.setCurrentTab(tab);
                    Intent content;
                    try {// Robolectric's setCurrentTab takes any number: past the last tab there is no spec
                        content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
                    } catch (IndexOutOfBoundsException end) {
                        break;
                    }
                    Activity child = Robolectric.buildActivity(Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content).setup().get();
                    System.out.println("tab: " + child.getClass().getName());
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                    LocalServers.settle();
                    save(child, new File(dir, n + "-" + type.getSimpleName() + "-tab" + tab + "-" + child.getClass().getSimpleName() + ".png"));
                }
            }
            intent = next;
        }
    }

    private static android.support.v4.view.ViewPager findPager(View view) {
        if (view instanceof android.support.v4.view.ViewPager) {
            return (android.support.v4.view.ViewPager) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.support.v4.view.ViewPager found = findPager(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void save(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
