/*
 * Sets up process-wide state when the application starts. onCreate stores the application context
 * in a static field and installs a PushHandler for notification clicks. It then sets the image
 * cache skin to "night" or "day" from UserSession's night-mode check. The static logger, reporter
 * and tracker are shared helpers. Logger and Reporter write to the Android log under one tag.
 * Tracker sends event ids to the analytics agent with the stored context, so it relies on onCreate
 * having run first.
 */
package com.fx678.finace;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.cache.image.ImageCacheManager;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.core.push.PushHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 应用入口：日志、异常上报、统计，推送点击处理和日夜间皮肤
 */
public class MyApplication extends Application {

    private static final String TAG = "finace";

    private static Context appContext;

    public static final Logger logger = new Logger();
    public static final Reporter reporter = new Reporter();
    public static final Tracker tracker = new Tracker();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // 通知栏推送消息的点击处理
        PushAgent.getInstance(this).setNotificationClickHandler(new PushHandler());
        ImageCacheManager.getInstance().changeSkin(UserSession.isNightMode(this) ? "night" : "day");
    }

    /** 调试日志 */
    public static class Logger {

        public void log(Object msg) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            Log.d(TAG, String.valueOf(msg));
        }

        public void debug(String msg) {
            Log.d(TAG, String.valueOf(msg));
        }

        public void info(String msg) {
            Log.i(TAG, String.valueOf(msg));
        }

        public void w(String msg) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    /** 异常上报 */
    public static class Reporter {

        public void report(String msg) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /** 统计事件 */
    public static class Tracker {

        public void onEvent(String eventId) {
            MobclickAgent.onEvent(appContext, eventId);
        }
    }
}
