/*
 * Builds signed home-screen request URLs, each keyed by the server-aligned time from TimeKeyUtils.
 */
package com.fx678.finace.common.launcher;

import com.fx678.finace.a1005.ui.Tab_Home2015A;

/**
 * 首页数据的请求地址
 */
public class UrlBuilder {

    /**
     * 首页推荐（指数/公告）
     */
    public static String buildNoticeUrl(Tab_Home2015A home) {
        String time = TimeKeyUtils.getServerTime(home);
        // Only the time is signed for the notice request.
        return "http://api.example/15/w/home_notice.php?s=YOUR_API_KEY&time=" + time
                + "&key=" + TimeKeyUtils.signKey(time);
    }

    /**
     * 首页资讯列表，nid 为上一页最后一条的 newsId，"0" 为第一页
     */
    public static String buildTopNewsUrl(Tab_Home2015A home, String nid) {
        String time = TimeKeyUtils.getServerTime(home);
        // The key signs nid followed by time, the same order they take in the query.
        return "http://api.example/15/w/home_news.php?s=YOUR_API_KEY&nid=" + nid + "&time=" + time
                + "&key=" + TimeKeyUtils.signKey(nid + time);
    }
}
