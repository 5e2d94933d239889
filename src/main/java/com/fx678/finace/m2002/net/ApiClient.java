/*
 * Builds requests to the dollar-index vote and comment endpoints, sending form bodies for writes
 * and a query string for the comment list, and parses JSON replies with Gson. The user id and name
 * come from UserSession and are URL-encoded. request turns a null body into the string error,
 * which callers need to check before parsing.
 */
package com.fx678.finace.m2002.net;

import android.content.Context;

import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.m2002.data.M2002Constant;
import com.fx678.finace.m2002.data.USDComment;
import com.fx678.finace.m2002.data.USDToday;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.List;

/**
 * 美元指数投票与评论接口；请求失败返回 "error"
 */
public class ApiClient {
    private final Context context;
    private final Gson gson = new Gson();

    public ApiClient(Context context) {
        this.context = context;
    }

    /** 当日投票统计 */
    public String fetchToday() {
        return request(M2002Constant.URL_USDX_GET_STATICS, null);
    }

    /** 投票, direction 1 看涨 2 看跌 */
    public String vote(String direction) {
        // direction is joined without encoding, so callers pass the plain values 1 or 2.
        return request(M2002Constant.URL_USDX_ADD_STATICS, "direction=" + direction + "&user_id=" + encode(UserSession.getUserId(context)));
    }

    /** 评论列表, 第 page 页 (从 1 开始) */
    public String fetchComments(int page) {
        return request(M2002Constant.URL_USDX_GET_COMMENTS + "?page=" + page, null);
    }

    public String addComment(String content, String direction) {
        return request(M2002Constant.URL_USDX_ADD_COMMENT, "content=" + encode(content) + "&direction=" + direction
                + "&user_id=" + encode(UserSession.getUserId(context)) + "&user_name=" + encode(UserSession.getUsername(context)));
    }

    public USDToday parseToday(String json) {
        return gson.fromJson(json, USDToday.class);
    }

    public List<USDComment> parseComments(String json) {
        // The TypeToken subclass captures List<USDComment> so Gson builds typed elements rather
        // than maps.
        return gson.fromJson(json, new TypeToken<List<USDComment>>() {
        }.getType());
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty parameter, e.g. user_id= with nothing after it.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String request(String url, String form) {
        // A null form is passed through unchanged, as fetchToday and fetchComments do.
        String body = NetworkUtil.send(url, form);
        return body == null ? "error" : body;
    }
}
