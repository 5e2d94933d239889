/*
 * Computes the server-aligned clock, signs request keys through SignUtil, and turns time strings
 * into Beijing-time display text. Every parser goes through toMillis, which accepts either unix
 * seconds or a dash-separated date string. Every formatter writes in GMT+8 through a fresh
 * SimpleDateFormat, so no formatter object is shared between calls or threads.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 服务器时间、请求签名和时间显示
 */
public class TimeKeyUtils {

    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");

    /**
     * 服务器时间（unix 秒）：本机时间加上 ServerTimeSyncTask 存在 htsetting 里的差值 unixtimedif
     */
    public static String getServerTime(Context context) {
        int dif = context.getSharedPreferences("htsetting", Context.MODE_MULTI_PROCESS).getInt("unixtimedif", 0);
        // Example: a local clock of 1000 seconds with a stored difference of -5 gives "995"; with
        // nothing stored, the difference is 0.
        return String.valueOf(System.currentTimeMillis() / 1000L + dif);
    }

    /**
     * 接口参数 key：参数依次拼接再接上时间，取 MD5
     */
    public static String signKey(String params) {
        return SignUtil.sign(params);
    }

    public static String signKeyPair(String time, String id) {
        // The id comes before the time in the signed string.
        return signKey(id + time);
    }

    /**
     * 行情接口签名串里的时间原样使用
     */
    public static String passThrough(String time) {
        return time;
    }

    /**
     * 发布时间相对服务器当前时间：刚刚、n分钟前、n小时前，再早显示日期
     */
    public static String relativeTime(String now, String publish) {
        long published;
        try {
            published = toMillis(publish);
        } catch (Exception e) {
            // An unreadable publish time is shown exactly as it was given.
            return publish;
        }
        long current;
        try {
            current = toMillis(now);
        } catch (Exception e) {
            // Falls back to the device clock when the server time cannot be read.
            current = System.currentTimeMillis();
        }
        // Whole minutes, so a future publish time gives zero or less and shows 刚刚. 125 minutes
        // shows 2小时前, and 1440 or more shows the date.
        long minutes = (current - published) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return (minutes / 60) + "小时前";
        }
        return format(published, "MM-dd HH:mm");
    }

    public static String formatShortDate(String time) {
        return formatTimestampAlt(time, "MM-dd HH:mm");
    }

    public static String formatDisplayTime(String time) {
        return formatTimestampAlt(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 按 pattern 格式化时间（北京时间）；无法识别的时间原样返回
     */
    public static String formatTimestampAlt(String time, String pattern) {
        try {
            return format(toMillis(time), pattern);
        } catch (Exception e) {
            return time;
        }
    }

    public static String getLastSixChars(String text) {
        // Example: "abcdefgh" gives "cdefgh"; strings of six or fewer characters are returned
        // whole.
        return text.length() > 6 ? text.substring(text.length() - 6) : text;
    }

    /**
     * 时间可以是 unix 秒，也可以是 "yyyy-MM-dd HH:mm[:ss]"（北京时间）
     */
    private static long toMillis(String time) throws ParseException {
        String t = time.trim();
        // All digits means unix seconds; an empty string fails this test and then fails to parse
        // below.
        if (t.matches("\\d+")) {
            return Long.parseLong(t) * 1000L;
        }
        // "yyyy-MM-dd HH:mm" is 16 characters, so any longer string is read with seconds.
        SimpleDateFormat sdf = new SimpleDateFormat(t.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm", Locale.CHINA);
        sdf.setTimeZone(ZONE);
        return sdf.parse(t).getTime();
    }

    private static String format(long millis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(ZONE);
        return sdf.format(new Date(millis));
    }
}
