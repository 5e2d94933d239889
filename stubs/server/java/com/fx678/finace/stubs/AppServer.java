package com.fx678.finace.stubs;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the data server's paths about the app itself. /15/app/check.php compares the version asked (the
 * version name's digits, e.g. "304") with the newest one held, the "version" of stubs/server/data/15/app/check.php.json:
 * an older version is offered that file, the newest or a newer one gets an empty url. /15/m/feedback/feedback.php
 * (m1011/ui/SuggestA) keeps each post with content (platform, info, content, contact, in the order received) and
 * answers code "0"; a post without content is refused with code "1". The posts live in the system properties, because
 * each Robolectric sandbox loads its own copy of this class.
 */
public class AppServer {

    private static final String POSTS = "AppServer.feedback";

    public static void register() {
        LocalDataServer.route("/15/app/check.php", exchange -> {
            JsonObject newest = NewsServer.read("15/app/check.php.json").getAsJsonObject();
            String asked = LocalDataServer.params(exchange).get("version");
            boolean latest = asked != null && asked.matches("\\d+")
                    && Long.parseLong(asked) >= newest.get("version").getAsLong();
            LocalDataServer.send(exchange, 200, "application/json", latest ? "{\"url\":\"\"}" : newest.toString());
        });
        LocalDataServer.route("/15/m/feedback/feedback.php", exchange -> {
            Map<String, String> params = LocalDataServer.params(exchange);
            String content = params.get("content");
            if (content == null || content.trim().isEmpty()) {
                LocalDataServer.send(exchange, 200, "application/json", "{\"code\":\"1\",\"msg\":\"请填写反馈内容\"}");
                return;
            }
            Map<String, String> post = new LinkedHashMap<String, String>();
            for (String name : new String[]{"platform", "info", "content", "contact"}) {
                post.put(name, params.get(name));
            }
            feedback().add(post);
            LocalDataServer.send(exchange, 200, "application/json", "{\"code\":\"0\",\"msg\":\"提交成功\"}");
        });
    }

    /** The feedback posts kept so far, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> feedback() {
        System.getProperties().putIfAbsent(POSTS, new CopyOnWriteArrayList<Map<String, String>>());
        return (List<Map<String, String>>) System.getProperties().get(POSTS);
    }
}
