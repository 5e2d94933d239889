/*
 * Builds each request URL from a page name, ordered name/value pairs and a time supplied by the
 * caller. It signs the URL, fetches it through NetworkUtil, and maps the JSON reply into
 * ApiResult. Every public method except logout goes through parse, so those callers get an
 * ApiResult object, never null.
 */
package com.fx678.finace.user;

import android.content.Context;

import com.fx678.finace.MyApplication;
import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;

/**
 * 用户账号接口（手机号登录、注册、找回密码、修改昵称和密码、退出）。
 * 在后台线程同步调用（account/ui 的各个 Task）；GET http://api.example/15/m/user/*.php，
 * 参数 s、各字段、time，key = signKey(各字段依次拼接 + time)。
 * 返回 {"code":"0"成功,"msg":提示,"user":{id,type,mobile,password,name,avatar_small,avatar_original,token,key,remark...}}，
 * 解析为 ApiResult；请求失败时返回没有 code 和 msg 的 ApiResult（调用方提示网络连接异常）。
 */
public class UserService {

    private static final String BASE = "http://api.example/15/m/user/";
    private static final String API_KEY = "YOUR_API_KEY";

    private final NetworkUtil http = new NetworkUtil();
    /**
     * Lets JSON keys such as avatar_small fill Java fields named avatarSmall.
     */
    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public UserService() {
    }

    public ApiResult login(Context context, String phone, String password, String time) {
        return parse(get("login.php", time, "mobile", phone, "password", password));
    }

    /**
     * 注册：手机号、密码、短信验证码
     */
    public ApiResult createMobileUser(String phone, String password, String captcha, String time) {
        return parse(get("register.php", time, "mobile", phone, "password", password, "captcha", captcha));
    }

    /**
     * 注册时发送短信验证码
     */
    public ApiResult createMobileVerify(String phone, String time) {
        return parse(get("register_verify.php", time, "mobile", phone));
    }

    /**
     * 找回密码时发送短信验证码
     */
    public ApiResult findMobilePasswordVerify(String phone, String time) {
        return parse(get("find_password_verify.php", time, "mobile", phone));
    }

    /**
     * 找回密码：返回的 user.password 为账号的密码
     */
    public ApiResult findMobilePassword(String phone, String code, String time) {
        return parse(get("find_password.php", time, "mobile", phone, "code", code));
    }

    public ApiResult modifyName(String token, String userId, String name, String time) {
        return parse(get("modify_name.php", time, "uid", userId, "name", name, "token", token));
    }

    public ApiResult modifyPassword(String token, String userId, String newPassword, String time) {
        return parse(get("modify_password.php", time, "uid", userId, "password", newPassword, "token", token));
    }

    /**
     * 退出登录，返回服务器的原始应答
     */
    public String logout(String userId, String token, String time) {
        return get("logout.php", time, "uid", userId, "token", token);
    }

    /**
     * namesAndValues 依次为参数名、参数值
     */
    private String get(String page, String time, String... namesAndValues) {
        // Example: get("register_verify.php", "T", "mobile", "138") builds BASE +
        // "register_verify.php?s=" + API_KEY + "&mobile=138&time=T&key=" + signKey("138T").
        StringBuilder url = new StringBuilder(BASE).append(page).append("?s=").append(API_KEY);
        StringBuilder sign = new StringBuilder();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                // A null value is sent and signed as an empty string.
                String value = namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1];
                url.append('&').append(namesAndValues[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
                // The signature uses the raw values in the order they were passed, not their
                // URL-encoded form. Parameter names are not signed.
                sign.append(value);
            }
        } catch (Exception e) {
            // No request is made here. The empty string later parses to an empty ApiResult, and
            // logout returns it as it is.
            return "";
        }
        // time is appended without URL encoding and is also the last part of the signed text.
        url.append("&time=").append(time).append("&key=").append(TimeKeyUtils.signKey(sign + time));
        return http.fetchString(url.toString());
    }

    private ApiResult parse(String json) {
        ApiResult result = null;
        try {
            result = gson.fromJson(json, ApiResult.class);
        } catch (Exception e) {
            MyApplication.logger.log("user api -> " + e.getMessage());
        }
        // Gson gives null for empty input and throws on malformed JSON. Both cases end in a new,
        // empty ApiResult.
        return result == null ? new ApiResult() : result;
    }
}
