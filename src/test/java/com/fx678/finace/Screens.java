package com.fx678.finace;

import android.app.Activity;

import org.junit.Assume;

/** A screen class by name; the test is skipped while that screen is not in the build yet (pom.xml's left-out list). */
public final class Screens {

    public static Class<? extends Activity> type(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }
}
