/*
 * Receives the in-app broadcast that carries one pushed JSON string under "onUDP_push" and parses
 * it into a FreshNew with AdParser. It then builds an intent that opens NewsDetailViewFA on that
 * one item and wraps it in a PendingIntent. It posts a notification only when UserSession reports
 * that the live page is not showing. The notification id and the request code are both fixed at
 * 131618, so a newer push replaces the earlier notification and its target.
 */
package com.fx678.finace.m1005.model;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.AdParser;
import com.fx678.finace.news.ui.NewsDetailViewFA;
import com.fx678.finace.account.store.UserSession;

import java.util.ArrayList;

/**
 * 快讯直播广播消息的接收者
 **/
public class M1005LiveR extends BroadcastReceiver {
    @SuppressLint("ServiceCast")
    @Override
    public void onReceive(Context context, Intent intent) {
        // M1005LiveS puts this extra and sends the broadcast only after the same text has parsed
        // into a FreshNew.
        String liveStr = intent.getStringExtra("onUDP_push");//获取UDP推送来的字符串
        // 解析Json字符串
        FreshNew liveInfo = null;

        // Text without both braces is never parsed and leaves liveInfo null; the steps below read
        // liveInfo unchecked, so they rely on the sender's own parse having succeeded.
        if (liveStr.trim().indexOf("{") >= 0
                && liveStr.trim().indexOf("}") >= 0) {
            AdParser parser = new AdParser();
            try {
                liveInfo = parser.parseFreshNew(liveStr.trim());
            } catch (Exception e) {
                // 解析失败时忽略
            }
        }

        // Each list holds a single entry at index 0, matching news_position "0"; the image list
        // gets an empty string and the column list gets the fixed marker "NEWS_KUAI_XUN".
        ArrayList<String> list_id = new ArrayList<String>();
        list_id.add(liveInfo.getNewsId());

        ArrayList<String> list_title = new ArrayList<String>();
        list_title.add(liveInfo.getNewsTitle());

        ArrayList<String> list_date = new ArrayList<String>();
        list_date.add(liveInfo.getPublishDate());

        ArrayList<String> list_content = new ArrayList<String>();
        list_content.add("");

        ArrayList<String> list_url = new ArrayList<String>();
        list_url.add("NEWS_KUAI_XUN");

        Intent newsIntent = new Intent(context,
                NewsDetailViewFA.class);

        newsIntent
                .putStringArrayListExtra("newsData_ids", list_id);
        newsIntent.putStringArrayListExtra(
                "newsData_titles", list_title);
        newsIntent.putStringArrayListExtra("newsData_times",
                list_date);
        newsIntent.putStringArrayListExtra(
                "newsData_images", list_content);
        newsIntent.putStringArrayListExtra(
                "newsData_columns", list_url);
        newsIntent.putExtra("news_position", "0");
        // With CLEAR_TOP plus SINGLE_TOP, an existing NewsDetailViewFA in the task has the
        // activities above it cleared and receives the intent through onNewIntent, instead of a
        // second copy being stacked.
        newsIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT with a fixed request code reuses a single PendingIntent and swaps in
        // the newest item's extras; FLAG_IMMUTABLE stops whoever fires it from changing the
        // intent.
        PendingIntent pNewsIntent = PendingIntent.getActivity(
                context, Integer.parseInt("131618"), newsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        builder.setSmallIcon(R.drawable.ic_stat_title);
        builder.setTicker(liveInfo.getNewsTitle());
        builder.setContentTitle(context.getResources()
                .getString(R.string.app_name) + "-快讯直播");
        builder.setContentText(liveInfo.getNewsTitle());
        builder.setContentIntent(pNewsIntent);
        builder.setAutoCancel(true);
        // Blue LED, 300 ms on and 2000 ms off.
        builder.setLights(Color.BLUE, 300, 2 * 1000);
        // 加上bigText
        NotificationCompat.BigTextStyle bts = new NotificationCompat.BigTextStyle();
        bts.bigText(liveInfo.getNewsTitle());
        builder.setStyle(bts);
        builder.setAutoCancel(true);

        // 快讯页面不在前台时才发通知
        if (!UserSession.isLivePageShowing(context)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8.0 (API 26) and later need a channel; creating "live" again on each push
            // keeps the settings the user already chose for that channel.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel("live", "快讯直播", NotificationManager.IMPORTANCE_DEFAULT));
                builder.setChannelId("live");
            }
            // The fixed id means only one live notification is visible at a time, always the
            // latest.
            manager.notify(131618, builder.build());
        }
    }
}
