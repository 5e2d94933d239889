/*
 * Wraps the K-GAME HTTP endpoints. Each public method builds a path under BASE_URL, plus a form
 * string for the writing calls, sends it through NetworkUtil.send, and turns the JSON text into
 * M2001Data or a generic TempMap with Gson. Values taken from the user or the session go through
 * encode. A null reply becomes an IOException, so callers get either parsed data or an exception.
 * The calls block until the reply arrives.
 */
package com.fx678.finace.m2001.loader;

import android.content.Context;

import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.m2001.data.M2001Data;
import com.fx678.finace.m2001.data.TempMap;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * K-GAME 接口：随机K线、排行榜、评论、成绩上传、个人中心
 */
public class JsonParser {
    static final String BASE_URL = "http://data.example/15/m/kgame/";
    private final Context context;
    private final Gson gson = new Gson();

    public JsonParser(Context context) {
        this.context = context;
    }

    /* 随机取一段历史K线 */
    public M2001Data fetchRandomKline() throws IOException {
        // Parsed straight into M2001Data rather than into a TempMap.
        return gson.fromJson(request("kline.php?user_id=" + userId(), null), M2001Data.class);
    }

    /* 排行榜, type 1 日 2 周 3 月 4 总 */
    public TempMap fetchLeaderBoard(int type) throws IOException {
        // type is sent unchecked; e.g. 2 asks for the weekly board.
        return parse(request("top10.php?type=" + type, null));
    }

    /* 公共评论, page 从 0 开始, 每页 30 条 */
    public TempMap fetchPublicComments(int page) throws IOException {
        return parse(request("comment_list.php?page=" + page, null));
    }

    public TempMap postPublicComment(String content) throws IOException {
        // The username is read from the session on each call and encoded along with the content.
        return parse(request("comment_add.php", "user_id=" + userId() + "&user_name="
                + encode(UserSession.getUsername(context)) + "&content=" + encode(content)));
    }

    /* 上传本局成绩 */
    public TempMap submitScore(int level, float profitPercent, String excode, String code, String klineType,
                               String period) throws IOException {
        // profitPercent goes in as Java's float text and is not encoded, like level; e.g. 12.5f
        // becomes "12.5".
        return parse(request("score_add.php", "user_id=" + userId() + "&user_name="
                + encode(UserSession.getUsername(context)) + "&level=" + level + "&rate=" + profitPercent
                + "&excode=" + encode(excode) + "&code=" + encode(code) + "&kline_type=" + encode(klineType)
                + "&period=" + encode(period)));
    }

    /* 个人中心：用户信息、水平、交易记录、个人评论 */
    public TempMap fetchPersonal(String userId) throws IOException {
        return parse(request("personal.php?user_id=" + encode(userId), null));
    }

    private TempMap parse(String json) {
        // TempMapTypeToken supplies the generic type Gson needs to build a TempMap.
        return gson.fromJson(json, new TempMapTypeToken(this).getType());
    }

    private String userId() {
        return encode(UserSession.getUserId(context));
    }

    /**
     * Null becomes an empty parameter. UTF-8 is always supported, and any exception also yields
     * "".
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private String request(String path, String form) throws IOException {
        String body = NetworkUtil.send(BASE_URL + path, form);
        // A null body from send is the only failure checked here; it becomes an IOException naming
        // the path.
        if (body == null) {
            throw new IOException("request failed: " + path);
        }
        return body;
    }
}
