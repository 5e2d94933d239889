package com.fx678.finace.core.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.a.b;
import com.umeng.message.UmengNotificationClickHandler;

import java.util.HashMap;
import java.util.Map;

public class PushHandler extends UmengNotificationClickHandler {

    @Override
    public void dismissNotification(Context context, com.umeng.message.a.a_2 msg) {
        com.umeng.b.a.a_2.d("UmengPush", "dismissNotification");
        super.dismissNotification(context, msg);
        b.a(context, "dismiss_notification");
    }

    @Override
    public void launchApp(Context context, com.umeng.message.a.a_2 msg) {
        com.umeng.b.a.a_2.d("UmengPush", "launchApp");
        super.launchApp(context, msg);
        Map<String, String> nvps = new HashMap<>();
        nvps.put("action", "launch_app");
        b.a(context, "click_notification", nvps);
    }

    @Override
    public void openActivity(Context context, com.umeng.message.a.a_2 msg) {
        com.umeng.b.a.a_2.d("UmengPush", "openActivity");
        super.openActivity(context, msg);
        Map<String, String> nvps = new HashMap<>();
        nvps.put("action", "open_activity");
        b.a(context, "click_notification", nvps);
        SharedPreferences sp = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        sp.edit().putString("news_title", msg.h).commit();
    }

    @Override
    public void openUrl(Context context, com.umeng.message.a.a_2 msg) {
        com.umeng.b.a.a_2.d("UmengPush", "openUrl");
        super.openUrl(context, msg);
        Map<String, String> nvps = new HashMap<>();
        nvps.put("action", "open_url");
        b.a(context, "click_notification", nvps);
    }

    @Override
    public void dealWithCustomAction(Context context, com.umeng.message.a.a_2 msg) {
        com.umeng.b.a.a_2.d("UmengPush", "dealWithCustomAction");
        super.dealWithCustomAction(context, msg);
        com.umeng.b.a.a_2.d("UmengPush", msg.n);
        Map<String, String> nvps = new HashMap<String, String>();
        nvps.put("action", "custom_action");
        b.a(context, "click_notification", nvps);
    }

    @Override
    public void autoUpdate(Context context, com.umeng.message.a.a_2 msg) {
        com.umeng.b.a.a_2.d("UmengPush", "autoUpdate");
        super.autoUpdate(context, msg);
        Map<String, String> nvps = new HashMap<String, String>();
        nvps.put("action", "auto_update");
        b.a(context, "click_notification", nvps);
    }
}
