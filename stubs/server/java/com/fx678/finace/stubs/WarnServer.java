package com.fx678.finace.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the price-alert server's /15/warn/ paths, one store per device_token: save.php stores an alert (or
 * drops it when up, down and rate are all "0"), list.php and single.php answer from what is stored, notice.php lists
 * the alert messages (30 a page after the id given, "0" = newest) and remove.php clears them. A device starts from
 * stubs/server/data/15/warn/list.php.json and notice.php.json.
 */
public class WarnServer {

    private static final Map<String, JsonArray> alerts = new HashMap<String, JsonArray>();
    private static final Map<String, JsonArray> notices = new HashMap<String, JsonArray>();

    public static void register() {
        LocalDataServer.route("/15/warn/list.php", exchange -> {
            JsonObject reply = ok();
            reply.add("warn", alerts(exchange));
            send(exchange, reply);
        });
        LocalDataServer.route("/15/warn/single.php", exchange -> {
            Map<String, String> params = LocalDataServer.params(exchange);
            JsonObject found = find(alerts(exchange), params.get("excode"), params.get("code"));
            JsonObject reply;
            if (found == null) {
                reply = new JsonObject();
                reply.addProperty("code", "1");
                reply.addProperty("msg", "no alert for this code");
            } else {
                reply = ok();
                JsonObject warn = new JsonObject();
                for (String name : new String[]{"up", "down", "rate"}) {
                    warn.add(name, found.get(name));
                }
                reply.add("warn", warn);
            }
            send(exchange, reply);
        });
        LocalDataServer.route("/15/warn/save.php", exchange -> {
            Map<String, String> params = LocalDataServer.params(exchange);
            JsonArray list = alerts(exchange);
            JsonObject old = find(list, params.get("excode"), params.get("code"));
            if (old != null) {
                list.remove(old);
            }
            if (!("0".equals(params.get("up")) && "0".equals(params.get("down")) && "0".equals(params.get("rate")))) {
                JsonObject alert = new JsonObject();
                for (String name : new String[]{"excode", "excode_name", "code", "code_name", "up", "down", "rate"}) {
                    alert.addProperty(name, params.get(name));
                }
                list.add(alert);
            }
            send(exchange, ok());
        });
        LocalDataServer.route("/15/warn/notice.php", exchange -> {
            String id = LocalDataServer.params(exchange).get("id");
            JsonArray all = notices(exchange);
            int from = 0;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                    from = i + 1;
                }
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < all.size() && i < from + 30; i++) {
                page.add(all.get(i));
            }
            JsonObject reply = ok();
            reply.add("notice", page);
            send(exchange, reply);
        });
        LocalDataServer.route("/15/warn/remove.php", exchange -> {
            notices.put(device(exchange), new JsonArray());
            send(exchange, ok());
        });
    }

    private static synchronized JsonArray alerts(HttpExchange exchange) throws IOException {
        return alerts.computeIfAbsent(device(exchange), d -> fileList("list.php.json", "warn"));
    }

    private static synchronized JsonArray notices(HttpExchange exchange) throws IOException {
        return notices.computeIfAbsent(device(exchange), d -> fileList("notice.php.json", "notice"));
    }

    private static String device(HttpExchange exchange) throws IOException {
        return String.valueOf(LocalDataServer.params(exchange).get("device_token"));
    }

    private static JsonArray fileList(String file, String member) {
        try {
            String text = new String(Files.readAllBytes(new File(LocalDataServer.DATA, "15/warn/" + file).toPath()),
                    StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject().getAsJsonArray(member);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject find(JsonArray list, String excode, String code) {
        for (JsonElement item : list) {
            JsonObject alert = item.getAsJsonObject();
            if (alert.get("excode").getAsString().equals(excode) && alert.get("code").getAsString().equals(code)) {
                return alert;
            }
        }
        return null;
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("msg", "");
        return reply;
    }

    private static void send(HttpExchange exchange, JsonObject reply) throws IOException {
        LocalDataServer.send(exchange, 200, "application/json", reply.toString());
    }
}
