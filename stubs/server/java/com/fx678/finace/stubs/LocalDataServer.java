package com.fx678.finace.stubs;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's HTTP data servers (api.example, data.example, market.example, adserver.example and the
 * other placeholder hosts, which stubs/hosts points at 127.0.0.1). Listens on 127.0.0.1:80 and answers every host
 * from one data set kept in files: a request for /a/b.php is answered from stubs/server/data/a/b.php.json (or .xml,
 * .txt, .html, or a file of that very name, e.g. an image or a page), or, for a reply chosen by one parameter, from
 * stubs/server/data/a/b.php/NAME=VALUE.json. A JSON reply that is a list, or an object holding a list (its first
 * list member, e.g. {"code":"0","data":[...]}), keeps the items whose field named like a request parameter equals
 * its value (any of them for "A,B", in the order asked); with nid/id/last ("0" = newest) it gives the 30 items after
 * the one with that id, with page=N the N-th 30 items. Other code adds stateful endpoints with route(path, handler).
 * Unknown path: 404. The time-share (time.php) and K-line (kline.php) series are made for the product asked (excode,
 * code) from its quote in list.php.json, as KGameServer makes its bars: the time-share one point per 24 h / Draw since
 * the trading day's Start (Beijing time), the K-line 120 bars of the period asked (type); the same for the same ask.
 */
public class LocalDataServer {

    public static final File DATA = new File("stubs/server/data");

    private static final int PAGE_SIZE = 30;
    /** Parameters that are signing, device or paging details, not a choice of data. */
    private static final Set<String> IGNORED = new HashSet<String>(Arrays.asList(
            "s", "time", "key", "token", "platform", "version", "package", "device_token", "publish", "more"));
    /** Paging parameters: the id of the last item shown. */
    private static final Set<String> CURSORS = new HashSet<String>(Arrays.asList("nid", "id", "last"));
    /** Item fields that hold an item's id, for the cursors. */
    private static final String[] ID_FIELDS = {"id", "nid", "newsid", "newsID", "newsId"};

    /** K-line periods (kline.php's type) in seconds. */
    private static final Map<String, Long> PERIODS = Map.of("min1", 60L, "min5", 300L, "min15", 900L, "min30", 1800L,
            "min60", 3600L, "hr2", 7200L, "hr4", 14400L, "day", 86400L, "week", 604800L, "month", 2592000L);

    private static final Map<String, HttpHandler> routes = new ConcurrentHashMap<String, HttpHandler>();
    private static HttpServer server;

    static {
        route("/unixtime.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, "text/plain", String.valueOf(System.currentTimeMillis() / 1000));
            }
        });
        route("/time.php", exchange -> series(exchange, true));
        route("/kline.php", exchange -> series(exchange, false));
    }

    /**
     * Starts the server once per JVM; later calls do nothing. The mark is a system property because each Robolectric
     * sandbox loads its own copy of this class.
     */
    public static synchronized void start() {
        if (server != null || Boolean.getBoolean("LocalDataServer.started")) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.example"), 80), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ShareUploadServer.register();
        UserAccountServer.register();
        server.createContext("/", LocalDataServer::serve);
        WarnServer.register();
        UsdVoteServer.register();
        KGameServer.register();
        NewsServer.register();
        BinaryOptionServer.register();
        AppServer.register();
        startDaemon(server, "LocalDataServer");
    }

    /** Runs an HTTP stand-in on daemon threads and marks it started for this JVM under name + ".started". */
    static void startDaemon(HttpServer server, String name) {
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        }));
        // started from a daemon thread so that the server's own thread is one too and does not keep the JVM alive
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty(name + ".started", "true");
    }

    /** Lets other code answer a path itself (stateful endpoints); it takes precedence over the data files. */
    public static void route(String path, HttpHandler handler) {
        routes.put(path, handler);
    }

    /** The query parameters, and for a form POST those of the body too. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    public static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        HttpHandler route = routes.get(path);
        if (route != null) {
            route.handle(exchange);
            return;
        }
        Map<String, String> params = params(exchange);
        String name = path.substring(1);
        for (Map.Entry<String, String> p : params.entrySet()) {
            File chosen = new File(DATA, name + "/" + p.getKey() + "=" + p.getValue() + ".json");
            if (chosen.isFile()) {
                send(exchange, 200, "application/json", read(chosen));
                return;
            }
        }
        File json = new File(DATA, name + ".json");
        if (json.isFile()) {
            JsonElement root = JsonParser.parseString(read(json));
            send(exchange, 200, "application/json",
                    new GsonBuilder().disableHtmlEscaping().create().toJson(select(root, params)));
        } else if (new File(DATA, name + ".xml").isFile()) {
            send(exchange, 200, "text/xml", read(new File(DATA, name + ".xml")));
        } else if (new File(DATA, name + ".txt").isFile()) {
            send(exchange, 200, "text/plain", read(new File(DATA, name + ".txt")));
        } else if (new File(DATA, name + ".html").isFile()) {
            send(exchange, 200, "text/html", read(new File(DATA, name + ".html")));
        } else if (new File(DATA, name).isFile()) {
            byte[] bytes = Files.readAllBytes(new File(DATA, name).toPath());
            exchange.getResponseHeaders().set("Content-Type", String.valueOf(Files.probeContentType(new File(DATA, name).toPath())));
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        } else {
            send(exchange, 404, "text/plain", "not found: " + path);
        }
    }

    /** The time-share or K-line bars of the product asked; none for a product list.php.json does not hold. */
    private static void series(HttpExchange exchange, boolean timeShare) throws IOException {
        Map<String, String> p = params(exchange);
        JsonArray bars = new JsonArray();
        for (JsonElement item : JsonParser.parseString(read(new File(DATA, "list.php.json"))).getAsJsonArray()) {
            JsonObject quote = item.getAsJsonObject();
            if (quote.get("excode").getAsString().equals(p.get("excode"))
                    && quote.get("Code").getAsString().equals(p.get("code"))) {
                long seconds = timeShare ? 86400 / quote.get("Draw").getAsLong() : PERIODS.get(p.get("type"));
                long start = LocalTime.parse(quote.get("Start").getAsString()).toSecondOfDay() - 8 * 3600;
                long since = Math.floorMod(quote.get("QuoteTime").getAsLong() - start, 86400L);
                Random random = new Random((p.get("excode") + p.get("code") + p.get("type")).hashCode());
                bars = KGameServer.bars(quote, timeShare ? (int) (since / seconds) + 1 : 120, seconds, random,
                        "UpdateTime", "Open", "High", "Low", "Close", "Volume");
            }
        }
        send(exchange, 200, "application/json", bars.toString());
    }

    /** Filters and pages the reply's list by the request parameters. */
    private static JsonElement select(JsonElement root, Map<String, String> params) {
        JsonArray list = null;
        String listName = null;
        if (root.isJsonArray()) {
            list = root.getAsJsonArray();
        } else if (root.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : root.getAsJsonObject().entrySet()) {
                if (member.getValue().isJsonArray()) {
                    listName = member.getKey();
                    list = member.getValue().getAsJsonArray();
                    break;
                }
            }
        }
        if (list == null) {
            return root;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : list) {
            if (matches(item, params)) {
                kept.add(item);
            }
        }
        for (Map.Entry<String, String> p : params.entrySet()) {
            List<String> asked = Arrays.asList(p.getValue().split(","));
            if (asked.size() > 1) {
                kept.asList().sort(Comparator.comparingInt(item -> {
                    JsonElement value = item.isJsonObject() ? item.getAsJsonObject().get(p.getKey()) : null;
                    return value != null && value.isJsonPrimitive() ? asked.indexOf(value.getAsString()) : -1;
                }));
            }
        }
        JsonArray page = new JsonArray();
        int from = 0;
        int size = kept.size();
        for (Map.Entry<String, String> p : params.entrySet()) {
            String value = p.getValue();
            if (CURSORS.contains(p.getKey()) && !value.isEmpty()) {
                size = PAGE_SIZE;
                from = "0".equals(value) ? 0 : kept.size();
                for (int i = 0; i < kept.size(); i++) {
                    if (hasId(kept.get(i), value)) {
                        from = i + 1;
                    }
                }
            } else if ("page".equals(p.getKey()) && value.matches("\\d+")) {
                size = PAGE_SIZE;
                from = Math.max(0, Integer.parseInt(value) - 1) * PAGE_SIZE;
            }
        }
        for (int i = from; i < kept.size() && i < from + size; i++) {
            page.add(kept.get(i));
        }
        if (listName == null) {
            return page;
        }
        JsonObject reply = root.getAsJsonObject().deepCopy();
        reply.add(listName, page);
        return reply;
    }

    private static boolean matches(JsonElement item, Map<String, String> params) {
        if (!item.isJsonObject()) {
            return true;
        }
        JsonObject object = item.getAsJsonObject();
        for (Map.Entry<String, String> p : params.entrySet()) {
            String name = p.getKey();
            if (IGNORED.contains(name) || CURSORS.contains(name) || "page".equals(name) || p.getValue().isEmpty()
                    || !object.has(name) || !object.get(name).isJsonPrimitive()) {
                continue;
            }
            if (!Arrays.asList(p.getValue().split(",")).contains(object.get(name).getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasId(JsonElement item, String id) {
        if (item.isJsonObject()) {
            for (String field : ID_FIELDS) {
                JsonElement value = item.getAsJsonObject().get(field);
                if (value != null && value.isJsonPrimitive() && id.equals(value.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
