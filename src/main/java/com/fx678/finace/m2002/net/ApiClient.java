package com.fx678.finace.m2002.net;

import android.content.Context;

import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.m2002.data.M2002Constant;
import com.fx678.finace.m2002.data.USDComment;
import com.fx678.finace.m2002.data.USDToday;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
        return gson.fromJson(json, new TypeToken<List<USDComment>>() {
        }.getType());
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String request(String url, String form) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (form != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "error";
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return "error";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
