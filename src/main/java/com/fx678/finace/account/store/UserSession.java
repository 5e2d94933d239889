/*
 * Reads and writes account state and app preferences through static methods over one
 * SharedPreferences file, "tlogin_config", which is opened by name on every call, so the class
 * itself holds no state. Getters return a fixed default when a key is absent. Every setter calls
 * commit(), which writes synchronously before it returns. The avatar path methods build file names
 * from getUserId, so the stored user id decides which file they name. The rating methods prefix
 * their keys with getVersionDigits, so each app version keeps its own counters and flags.
 */
package com.fx678.finace.account.store;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fx678.finace.common.launcher.FileUtils;

/**
 * 用户登录记录
 *
 */
public class UserSession {


    public static boolean isNotifySwitch(Context context) {
        // Defaults to false until setNotifySwitch has stored a value. Reader and writer must use
        // the identical key "notifyswitch".
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getBoolean("notifyswitch", false);
    }

    public static void setNotifySwitch(Context context, boolean notifyswitch) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("notifyswitch", notifyswitch).commit();
    }

    /****************实时快讯*****************/
    public static boolean isLiveSelfFresh(Context context) {
        // live_selffresh, live_statebarfresh and live_statehigh default to true, while
        // live_statemid and live_statelow default to false. A fresh install therefore reads three
        // of these five switches as on.
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getBoolean("live_selffresh", true);
    }

    public static void setLiveSelfFresh(Context context, boolean b) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("live_selffresh", b).commit();
    }

    public static boolean isLiveStatebarFresh(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getBoolean("live_statebarfresh", true);
    }

    public static void setLiveStatebarFresh(Context context, boolean b) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("live_statebarfresh", b).commit();
    }

    public static boolean isLiveStateHigh(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getBoolean("live_statehigh", true);
    }

    public static void setLiveStateHigh(Context context, boolean b) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("live_statehigh", b).commit();
    }

    public static boolean isLiveStateMid(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getBoolean("live_statemid", false);
    }

    public static void setLiveStateMid(Context context, boolean b) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("live_statemid", b).commit();
    }

    public static boolean isLiveStateLow(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getBoolean("live_statelow", false);
    }

    public static void setLiveStateLow(Context context, boolean b) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("live_statelow", b).commit();
    }

    public static void setFreshNewsFaOpen(Context context, boolean isopen) {
        // Only writes "freshnewsfaopen"; no reader of that key appears in this class.
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("freshnewsfaopen", isopen).commit();
    }

    public static String getLiveNotifySounds(Context context) {
        // Sound value and sound name sit under separate keys that nothing links. A caller that
        // changes one must also set the other, or they drift apart.
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getString("live_notifysounds", "");
    }

    public static void setLiveNotifySounds(Context context, String notifysounds) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putString("live_notifysounds", notifysounds).commit();
    }

    public static String getLiveNotifySoundsName(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getString("live_notifysoundsname", "");
    }

    public static void setLiveNotifySoundsName(Context context, String notifysoundsname) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putString("live_notifysoundsname", notifysoundsname).commit();
    }

    public static boolean isFreshNewsFaSoundsOpen(Context context) {
        // The key is mixed-case and must match the setter exactly. An absent value reads as true,
        // so sounds count as on until explicitly turned off.
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getBoolean("FreshNewsFASoundsOpen", true);
    }

    public static void setFreshNewsFaSoundsOpen(Context context, boolean isopen) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("FreshNewsFASoundsOpen", isopen).commit();
    }

    public static String getAppWidgetRefresh(Context context) {
        // Returns "refresh_non_auto" until setAppWidgetRefresh stores another value.
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getString("app_widget_refresh", "refresh_non_auto");
    }

    public static void setAppWidgetRefresh(Context context, String value) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putString("app_widget_refresh", value).commit();
    }

    public static boolean isLoggedIn(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");
        // True only when both the stored username and password are non-empty. A stored token or
        // user_id alone does not count as logged in.
        if ((!"".equals(username)) && (!"".equals(password))) return true;
        return false;
    }

    public static String getUserId(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        // Falls back to "0" when absent, and that "0" then flows into avatar file names, e.g.
        // "0_userImage.png".
        return sp.getString("user_id", "0");
    }

    public static String getToken(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        return sp.getString("token", "");
    }

    public static int getWebViewTextSize(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        // An absent value reads as 2, so callers see that size before any setter runs.
        return sp.getInt("webviewtextsize", 2);
    }

    public static void setWebViewTextSize(Context ctx, int webviewtextsize) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        sp.edit().putInt("webviewtextsize", webviewtextsize).commit();
    }

    public static boolean isDarkMode(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        return sp.getBoolean("settings_dark_mode", false);
    }

    public static void setDarkMode(Context ctx, boolean isDarkMode) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean("settings_dark_mode", isDarkMode).commit();
    }

    public static String getAppWidgetStr(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        return sp.getString("sp_app_widget_str", "");
    }

    public static void setAppWidgetStr(Context ctx, String appwidgetstrs) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        sp.edit().putString("sp_app_widget_str", appwidgetstrs).commit();
    }

    public static String getXgDeviceToken(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        return sp.getString("sp_xg_device_token", "");
    }

    public static void setXgDeviceToken(Context ctx, String xg_device_token) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        sp.edit().putString("sp_xg_device_token", xg_device_token).commit();
    }

    // 用户本地头像
    public static String getUserNativeAvatar(Context ctx) {
        // Built fresh on each call from the storage directory and the current user id, e.g. id
        // "42" gives "<dir>/42_userImage.png".
        String defaultVal = FileUtils.getStorageDir(ctx) + "/" + getUserId(ctx) + "_userImage.png";
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        // Once setUserNativeAvatar has written a path, that stored path wins over the rebuilt
        // default, even if the user id later changes.
        return sp.getString("user_native_avatar", defaultVal);
    }

    public static String getUserNativeAvatarTemp(Context ctx) {
        // Appends the suffix to the full path, e.g. "<dir>/42_userImage.png_temp.png".
        return getUserNativeAvatar(ctx) + "_temp.png";
    }

    public static void setUserNativeAvatar(Context ctx, String vxs) {
        // Strips every "/" and ".png" from the argument before building the name, e.g. "/1234.png"
        // becomes "1234", stored as "<dir>/42_userImage_1234.png".
        vxs = FileUtils.getStorageDir(ctx) + "/" + getUserId(ctx) + "_userImage_" + vxs.replace("/", "").replace(".png", "") + ".png";
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        sp.edit().putString("user_native_avatar", vxs).commit();
    }

    // ========================用户头像
    public static String getAvatar(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        // The default "0" is the same value setAvatar refuses to store.
        return sp.getString("avatar", "0");
    }

    public static void setAvatar(Context ctx, String vxs) {
        // Returning early on "0" keeps that value from overwriting a stored avatar.
        if (vxs.equals("0")) return;
        SharedPreferences sp = ctx.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        sp.edit().putString("avatar", vxs).commit();

        if (vxs != null && vxs.startsWith("http://") && vxs.lastIndexOf("/1") >= 0) {
            setUserNativeAvatar(ctx, vxs.substring(vxs.lastIndexOf("/1")));
        }

    }


    // ====================评星

    public static void setAppOpenTimes(Context context, int times) {
        SharedPreferences sp = context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        // The key carries the version prefix, e.g. versionName "3.1.2" writes "312app_open_times",
        // so a new version starts a fresh count.
        sp.edit().putInt(getVersionDigits(context)
                + "app_open_times", times).commit();
    }

    public static int getAppOpenTimes(Context context) {
        SharedPreferences sp = context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        // Under a new version prefix nothing is stored yet, so this reads 1.
        return sp.getInt(getVersionDigits(context)
                + "app_open_times", 1);
    }

    public static void setAppGiveStar(Context context, boolean b) {
        SharedPreferences sp = context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean(getVersionDigits(context)
                + "app_give_star", b).commit();
    }

    public static boolean isAppGiveStar(Context context) {
        SharedPreferences sp = context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        // Reads false for every new version, so a rating recorded under one version does not carry
        // over.
        return sp.getBoolean(getVersionDigits(context)
                + "app_give_star", false);
    }

    public static void setAppGiveStarDate(Context context, long time) {
        SharedPreferences sp = context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        sp.edit().putLong(getVersionDigits(context)
                + "app_givestar_date", time).commit();
    }

    public static long getAppGiveStarDate(Context context) {
        SharedPreferences sp = context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);
        // An absent date reads as 1, not 0.
        return sp.getLong(getVersionDigits(context)
                + "app_givestar_date", 1);
    }

    public static String getVersionDigits(Context context) {
        String version = "";
        try {
            // Removes every dot from versionName, e.g. "3.1.2" gives "312".
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 16384).versionName.replace(".", "");
        } catch (Exception e) {
            // On any exception the literal is reduced the same way to "309", so keys fall back to
            // that prefix.
            version = "V3.0.9".replace(".", "").replace("V", "");
        }
        return version;
    }


    // ====================其他页面使用的名称：转到上面读写同一个键的方法，或读写上面没有方法的键

    // 夜间模式 settings_dark_mode
    public static boolean isNightMode(Context context) {
        return isDarkMode(context);
    }

    // 接收推送 notifyswitch
    public static boolean isPushEnabled(Context context) {
        return isNotifySwitch(context);
    }

    public static void setPushEnabled(Context context, boolean b) {
        setNotifySwitch(context, b);
    }

    // 侧栏广告的第二张图片（代码中没有写入者）
    public static String getAdVersion(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getString("ad_version", "0");
    }

    public static String getAdUrl(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getString("ad_url", "");
    }

    // 桌面插件
    public static String getRefreshSetting(Context context) {
        return getAppWidgetRefresh(context);
    }

    public static void setRefreshInterval(Context context, String value) {
        setAppWidgetRefresh(context, value);
    }

    public static void handleQuote(Context context, String json) {
        setAppWidgetStr(context, json);
        // 通知已放置的自选小部件重新读取行情
        ComponentName widget = new ComponentName(context, "com.fx678.finace.a1006.receiver.CustomAppWidgetProvider");
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);
        if (ids.length > 0) {
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        }
    }

    // 实时快讯
    public static boolean isLivePageShowing(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getBoolean("freshnewsfaopen", false);
    }

    // 快讯提醒振动
    public static void setFlagEnabled(Context context, boolean b) {
        context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("live_vibrate", b).commit();
    }

    // 登录账号（isLoggedIn 读取的键）
    public static String getUsername(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getString("username", "");
    }

    public static String getPassword(Context context) {
        return context.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getString("password", "");
    }

    public static String getUserKey(Context context) {
        return getUserId(context);
    }

}
