/*
 * Builds requests for the binary option service and parses its JSON replies. Each request method
 * appends a path to the fixed base URL, plus a form body for orders, and sends it through the
 * shared ApiClient, returning the raw reply text. The parse methods then read code, balance, msg
 * or the data list from that text. The user id is fetched from UserSession on every call, and the
 * time helpers turn unix-second strings into expiry times and GMT+8 display text.
 */
package com.fx678.finace.m2005.network;

import android.content.Context;

import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.m2005.position.BinaryPositionInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 二元期权接口：账户余额、下单、订单记录 ({code, msg, balance, data})；请求失败返回 "error"
 */
public class PositionApi {
    static final String BASE_URL = "http://data.example/15/m/binary/";
    private final Context context;

    public PositionApi(Context context) {
        this.context = context;
    }

    public String getLoginName() {
        return UserSession.getUsername(context);
    }

    /** 下一个整刻钟 (秒) */
    public long nextQuarterHourExpiry(String unixSec) {
        // Rounds up to the next multiple of 900 seconds and is always strictly later: 1000 gives
        // 1800, and 900 itself also gives 1800.
        long time = Long.parseLong(unixSec);
        return (time / 900 + 1) * 900;
    }

    /** 下一个整点 (秒) */
    public long nextHourExpiry(String unixSec) {
        // Same rounding with 3600 seconds: 3599 gives 3600, and 3600 gives 7200.
        long time = Long.parseLong(unixSec);
        return (time / 3600 + 1) * 3600;
    }

    public String formatTime(String unixSec, String pattern) {
        // Formats in a fixed GMT+8 zone whatever the device setting; the input is in seconds, so
        // it is multiplied by 1000 for Date.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(Long.parseLong(unixSec) * 1000L));
    }

    public String fetchUserInfo() {
        return request("user.php?user_id=" + encode(UserSession.getUserId(context)), null);
    }

    public String placeOrder(BinaryPositionInfo order) {
        // Direction is an int and goes into the form as is; every other field passes through
        // encode, so a null field is sent as an empty value.
        return request("order.php", "user_id=" + encode(UserSession.getUserId(context))
                + "&code=" + encode(order.getCode()) + "&code_name=" + encode(order.getCodeName())
                + "&excode=" + encode(order.getExcode()) + "&excode_name=" + encode(order.getExcodeName())
                + "&direction=" + order.getDirection() + "&expiry_time=" + encode(order.getExpiryTime())
                + "&order_price=" + encode(order.getOrderPrice()) + "&investment=" + encode(order.getInvestment())
                + "&potential_payout=" + encode(order.getPotentialPayout()));
    }

    /** state 0 持仓中, 1 已到期; lastPositionId 0 为第一页, 每页 30 条 */
    public String fetchRecords(int state, int lastPositionId) {
        return request("records.php?user_id=" + encode(UserSession.getUserId(context)) + "&state=" + state
                + "&last=" + lastPositionId, null);
    }

    public int parseCode(String json) {
        return JsonParser.parseString(json).getAsJsonObject().get("code").getAsInt();
    }

    public String parseBalance(String json) {
        return JsonParser.parseString(json).getAsJsonObject().get("balance").getAsString();
    }

    public String parseMessage(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // A reply without msg yields an empty string instead of failing.
        return object.has("msg") ? object.get("msg").getAsString() : "";
    }

    public List<BinaryPositionInfo> parseRecords(String json) {
        return new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("data"),
                new TypeToken<List<BinaryPositionInfo>>() {
                }.getType());
    }

    private static String encode(String value) {
        try {
            // Null is sent as an empty value, and any encoding failure also yields an empty
            // string.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private String request(String path, String form) {
        return com.fx678.finace.m2002.net.ApiClient.request(BASE_URL + path, form);
    }
}
