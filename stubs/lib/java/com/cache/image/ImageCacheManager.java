// Stand-in for the day/night skin manager the app imports under obfuscated names (a suffix-based
// "change skin" library, not served by Maven); the one stand-in for com.d.a.d,
// com.cache.image.ImageCacheManager and com.cache.manager.ImageCacheManager.
// Screens register while they live; changeSkin("night"|"day") keeps the suffix and asks every
// registered screen to draw itself again. The app picks its own day/night colours and drawables
// (UserSession.isNightMode), so there are no suffixed resources for this stand-in to swap in.
package com.cache.image;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ImageCacheManager {

    private static ImageCacheManager instance;

    private final List<Activity> activities = new ArrayList<Activity>();
    private String suffix = "";

    public static synchronized ImageCacheManager getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }

    public void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void changeSkin(String suffix) {
        this.suffix = suffix;
        for (Activity activity : activities) {
            activity.getWindow().getDecorView().invalidate();
        }
    }
}
