package com.fx678.finace.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands in for the USD-index vote game's server (data.example/15/m/game_usd/): keeps today's up/down vote counts and
 * the comments posted, newest first, 30 a page.
 */
public class UsdVoteServer {

    static int up = 12;
    static int down = 8;
    static final JsonArray comments = new JsonArray();

    public static void register() {
        LocalDataServer.route("/15/m/game_usd/statistic_show.php", exchange -> {
            JsonObject today = new JsonObject();
            today.addProperty("usd_date", today());
            synchronized (comments) {
                today.addProperty("up", up);
                today.addProperty("down", down);
            }
            LocalDataServer.send(exchange, 200, "application/json", today.toString());
        });
        LocalDataServer.route("/15/m/game_usd/statistic.php", exchange -> {
            Map<String, String> params = LocalDataServer.params(exchange);
            synchronized (comments) {
                if ("1".equals(params.get("direction"))) {
                    up++;
                } else {
                    down++;
                }
            }
            LocalDataServer.send(exchange, 200, "application/json", "{\"code\":0,\"msg\":\"ok\"}");
        });
        LocalDataServer.route("/15/m/game_usd/comment_show.php", exchange -> {
            Map<String, String> params = LocalDataServer.params(exchange);
            int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
            JsonArray reply = new JsonArray();
            synchronized (comments) {
                for (int i = (page - 1) * 30; i < comments.size() && i < page * 30; i++) {
                    reply.add(comments.get(i));
                }
            }
            LocalDataServer.send(exchange, 200, "application/json", reply.toString());
        });
        LocalDataServer.route("/15/m/game_usd/comment.php", exchange -> {
            Map<String, String> params = LocalDataServer.params(exchange);
            JsonObject comment = new JsonObject();
            synchronized (comments) {
                comment.addProperty("id", String.valueOf(comments.size() + 1));
                comment.addProperty("user_name", params.get("user_name"));
                comment.addProperty("content", params.get("content"));
                comment.addProperty("direction", params.get("direction"));
                comment.addProperty("time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
                JsonArray newest = new JsonArray();
                newest.add(comment);
                newest.addAll(comments);
                while (comments.size() > 0) {
                    comments.remove(0);
                }
                comments.addAll(newest);
            }
            LocalDataServer.send(exchange, 200, "application/json", "{\"code\":0,\"msg\":\"ok\"}");
        });
    }

    static String today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date());
    }
}
