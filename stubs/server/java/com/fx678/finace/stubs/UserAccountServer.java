package com.fx678.finace.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the user-account (sign-in) service that user.UserService calls: GET /15/m/user/{login, register_verify,
 * register, find_password_verify, find_password, modify_name, modify_password, modify_avatar, logout}.php on api.example.
 * It keeps the accounts it is given in memory (register, then log in, then change works) and answers
 * {"code":"0"|error,"msg":text,"user":{id,type,mobile,password,name,avatar_small,avatar_original,token,key,remark}}.
 * No SMS is sent: the verification code is always 1234. One account exists from the start: 13800000000 / 123456.
 * Signing parameters (s, time, key) are not checked.
 */
public class UserAccountServer {

    public static final String CODE = "1234";

    private static final Map<String, JsonObject> byMobile = new ConcurrentHashMap<String, JsonObject>();
    private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private static int nextId = 10001;

    public static void register() {
        create("13800000000", "123456");
        route("login.php", new Action() {
            public String answer(Map<String, String> p) {
                JsonObject user = byMobile.get(p.get("mobile"));
                if (user == null) {
                    return reply("1", "用户不存在", null);
                }
                if (!user.get("password").getAsString().equals(p.get("password"))) {
                    return reply("2", "密码错误", null);
                }
                user.addProperty("token", UUID.randomUUID().toString());
                return reply("0", "登录成功", user);
            }
        });
        route("register_verify.php", new Action() {
            public String answer(Map<String, String> p) {
                if (byMobile.containsKey(p.get("mobile"))) {
                    return reply("1", "该手机号已注册", null);
                }
                codes.put(p.get("mobile"), CODE);
                return reply("0", "验证码已发送", null);
            }
        });
        route("register.php", new Action() {
            public String answer(Map<String, String> p) {
                if (byMobile.containsKey(p.get("mobile"))) {
                    return reply("1", "该手机号已注册", null);
                }
                if (!CODE.equals(p.get("captcha")) || !codes.containsKey(p.get("mobile"))) {
                    return reply("2", "验证码错误", null);
                }
                codes.remove(p.get("mobile"));
                return reply("0", "注册成功", create(p.get("mobile"), p.get("password")));
            }
        });
        route("find_password_verify.php", new Action() {
            public String answer(Map<String, String> p) {
                if (!byMobile.containsKey(p.get("mobile"))) {
                    return reply("1", "用户不存在", null);
                }
                codes.put(p.get("mobile"), CODE);
                return reply("0", "验证码已发送", null);
            }
        });
        route("find_password.php", new Action() {
            public String answer(Map<String, String> p) {
                JsonObject user = byMobile.get(p.get("mobile"));
                if (user == null || !CODE.equals(p.get("code")) || !codes.containsKey(p.get("mobile"))) {
                    return reply("2", "验证码错误", null);
                }
                return reply("0", "找回成功", user);
            }
        });
        route("modify_name.php", new Action() {
            public String answer(Map<String, String> p) {
                JsonObject user = signedIn(p);
                if (user == null) {
                    return reply("3", "登录已过期，请重新登录", null);
                }
                user.addProperty("name", p.get("name"));
                return reply("0", "修改成功", user);
            }
        });
        route("modify_password.php", new Action() {
            public String answer(Map<String, String> p) {
                JsonObject user = signedIn(p);
                if (user == null) {
                    return reply("3", "登录已过期，请重新登录", null);
                }
                user.addProperty("password", p.get("password"));
                return reply("0", "修改成功", user);
            }
        });
        route("modify_avatar.php", new Action() {
            public String answer(Map<String, String> p) {
                JsonObject user = signedIn(p);
                if (user == null) {
                    return reply("3", "登录已过期，请重新登录", null);
                }
                user.addProperty("avatar_small", p.get("avatar"));
                user.addProperty("avatar_original", p.get("avatar"));
                return reply("0", "修改成功", null);
            }
        });
        route("logout.php", new Action() {
            public String answer(Map<String, String> p) {
                JsonObject user = signedIn(p);
                if (user != null) {
                    user.addProperty("token", "");
                }
                return reply("0", "已退出", null);
            }
        });
    }

    /** An account as the server keeps it. */
    public static JsonObject account(String mobile) {
        return byMobile.get(mobile);
    }

    private static synchronized JsonObject create(String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(nextId++));
        user.addProperty("type", "1");
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("avatar_small", "0");
        user.addProperty("avatar_original", "0");
        user.addProperty("token", "");
        user.addProperty("key", "k" + user.get("id").getAsString());
        user.addProperty("remark", "");
        byMobile.put(mobile, user);
        return user;
    }

    private static JsonObject signedIn(Map<String, String> p) {
        for (JsonObject user : byMobile.values()) {
            if (user.get("id").getAsString().equals(p.get("uid")) && !"".equals(p.get("token"))
                    && user.get("token").getAsString().equals(p.get("token"))) {
                return user;
            }
        }
        return null;
    }

    private static String reply(String code, String msg, JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (user != null) {
            reply.add("user", user);
        }
        return reply.toString();
    }

    private interface Action {
        String answer(Map<String, String> params);
    }

    private static void route(String page, final Action action) {
        LocalDataServer.route("/15/m/user/" + page, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body;
                synchronized (UserAccountServer.class) {
                    body = action.answer(LocalDataServer.params(exchange));
                }
                LocalDataServer.send(exchange, 200, "application/json", body);
            }
        });
    }
}
