/*
 * Handles taps and dismissals of Umeng push notifications. Each callback logs its name, lets the
 * Umeng base class run its default behaviour, then reports an analytics event. All tap callbacks
 * report the same event, click_notification, and tell the cases apart through an action parameter,
 * while dismissal reports its own event. Opening an activity also stores the message title for
 * later reading.
 */
package com.fx678.finace.core.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;
import com.umeng.common.message.Log;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

public class PushHandler extends UmengNotificationClickHandler {

    @Override
    public void dismissNotification(Context context, UMessage msg) {
        Log.d("UmengPush", "dismissNotification");
        super.dismissNotification(context, msg);
        // Dismissals use a separate event name with no parameters, so they are counted apart from
        // taps.
        MobclickAgent.onEvent(context, "dismiss_notification");
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        Log.d("UmengPush", "launchApp");
        super.launchApp(context, msg);
        Map<String, String> nvps = new HashMap<>();
        nvps.put("action", "launch_app");
        MobclickAgent.onEvent(context, "click_notification", nvps);
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        Log.d("UmengPush", "openActivity");
        super.openActivity(context, msg);
        Map<String, String> nvps = new HashMap<>();
        nvps.put("action", "open_activity");
        MobclickAgent.onEvent(context, "click_notification", nvps);
        // Saved to the private notification preferences under news_title. Commit writes
        // synchronously, so the title is stored before this method returns, and each new tap
        // overwrites the previous one.
        SharedPreferences sp = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        sp.edit().putString("news_title", msg.title).commit();
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        Log.d("UmengPush", "openUrl");
        super.openUrl(context, msg);
        Map<String, String> nvps = new HashMap<>();
        nvps.put("action", "open_url");
        MobclickAgent.onEvent(context, "click_notification", nvps);
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Log.d("UmengPush", "dealWithCustomAction");
        super.dealWithCustomAction(context, msg);
        Log.d("UmengPush", msg.custom);
        Map<String, String> nvps = new HashMap<String, String>();
        nvps.put("action", "custom_action");
        MobclickAgent.onEvent(context, "click_notification", nvps);
    }

    @Override
    public void autoUpdate(Context context, UMessage msg) {
        Log.d("UmengPush", "autoUpdate");
        super.autoUpdate(context, msg);
        Map<String, String> nvps = new HashMap<String, String>();
        nvps.put("action", "auto_update");
        MobclickAgent.onEvent(context, "click_notification", nvps);
    }
}
