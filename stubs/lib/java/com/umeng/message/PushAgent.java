// Stand-in for the push agent of the Umeng push SDK (com.umeng.message.PushAgent, not served by
// any Maven repository in the old 2.x form the app calls). There is no push server: it keeps the
// click handler the app gives it and logs the on/off calls.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

    private static PushAgent instance;

    private UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
        Log.d("PushAgent", "enable");
    }

    public void disable() {
        Log.d("PushAgent", "disable");
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }
}
