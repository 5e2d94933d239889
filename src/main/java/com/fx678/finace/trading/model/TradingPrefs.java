/*
 * Static helpers over the multi-process "fx678.trading" SharedPreferences file. One method stores
 * the market code list position; the rest read per-server strings and counts whose keys are a
 * fixed prefix joined to an id.
 */
package com.fx678.finace.trading.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 模拟交易配置的 SharedPreferences 读写
 */
public class TradingPrefs {
    private static final String PREFS_NAME = "fx678.trading";

    public static void setMarketCodePosition(Context context, int position) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        // commit writes synchronously and its success result is discarded. The key spelling
        // marketcodelistpostion must match exactly wherever the value is read.
        settings.edit().putInt("marketcodelistpostion", position).commit();
    }

    public static String getSimuTradingIp(Context context, String id) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        // The key is the prefix plus the id text, so id "2" reads simutrading_ip2. A missing key
        // returns the empty string.
        return settings.getString("simutrading_ip" + id, "");
    }

    public static String getSimuTradingExcode(Context context, int id) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getString("simutrading_excode" + id, "");
    }

    /**
     * Generic reader: tag "simutrading_name" with id 3 reads the same key as
     * getSimuTradingName(context, 3).
     */
    public static String getPrefString(Context context, String tag, int id) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getString(tag + id, "");
    }

    public static String getSimuTradingName(Context context, int id) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getString("simutrading_name" + id, "");
    }

    public static int getServerNumber(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        // Returns 0 when no server count has been stored.
        return settings.getInt("servernumber", 0);
    }

    public static int getServerNumberFor(Context context, String id) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getInt("servernumber" + id, 0);
    }
}
