/*
 * Wraps a connectivity check and a small blocking HTTP client. send performs a GET or a form POST
 * with 10-second connect and read timeouts and returns the UTF-8 body or null. fetchString turns
 * that null into an empty string and trims the rest. request builds the signed simulated-trade
 * server list query on top of fetchString. The HTTP calls block, so they belong off the main
 * thread.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络状态和简单的 HTTP 请求
 */
public class NetworkUtil {

    public NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * GET（form 为 null）或表单 POST，返回响应正文；连接失败或非 200 返回 null
     */
    public static String send(String url, String form) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // A non-null form, even an empty one, switches to POST; the body must be written
            // before getResponseCode sends the request.
            if (form != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            // Only 200 counts as success; other 2xx codes such as 204 also return null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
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
            // Malformed URLs, timeouts and I/O errors all collapse into null, the same as a
            // non-200 reply.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * GET 请求，返回去掉首尾空白的响应正文；失败返回 ""
     */
    public String fetchString(String url) {
        String body = send(url, null);
        // Example: a body of " ok\n" becomes "ok", and a failed request becomes "".
        return body == null ? "" : body.trim();
    }

    public String fetch(String url) {
        return fetchString(url);
    }

    /**
     * 模拟交易服务器列表
     */
    public String request(String time) {
        // The key is the MD5 of the time string alone; no other query parameter is signed.
        return fetchString("http://api.example/15/m/simulated_trade/server.php?s=YOUR_API_KEY&time=" + time
                + "&key=" + TimeKeyUtils.signKey(time));
    }
}
