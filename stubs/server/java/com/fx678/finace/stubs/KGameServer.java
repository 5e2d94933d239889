package com.fx678.finace.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the K-line training game's server (data.example/15/m/kgame/): hands out 120 hourly bars of one product
 * of the quote list (stubs/server/data/list.php.json) as a random walk that ends at its last price, keeps the scores
 * uploaded (leaderboards, play records) and the public comments posted, newest first, 30 a page. Its walk (bars) also
 * makes LocalDataServer's time-share and K-line series.
 */
public class KGameServer {

    static final List<JsonObject> plays = new ArrayList<JsonObject>();
    static final List<JsonObject> comments = new ArrayList<JsonObject>();
    static final Random random = new Random(678);

    static {
        play("1001", "金多多", "1.8", "12.50", "XAU");
        play("1002", "空军司令", "1.5", "8.20", "EURUSD");
        play("1003", "短线王", "0.9", "-3.10", "XAG");
        comment("1001", "金多多", "今天黄金的K线练得不错");
    }

    public static void register() {
        LocalDataServer.route("/15/m/kgame/kline.php", exchange ->
                LocalDataServer.send(exchange, 200, "application/json", kline().toString()));
        LocalDataServer.route("/15/m/kgame/top10.php", exchange -> {
            JsonObject reply = ok("ok");
            reply.add("leader_board", leaderBoard(LocalDataServer.params(exchange).get("type")));
            LocalDataServer.send(exchange, 200, "application/json", reply.toString());
        });
        LocalDataServer.route("/15/m/kgame/comment_list.php", exchange -> {
            String page = LocalDataServer.params(exchange).get("page");
            int from = (page == null ? 0 : Integer.parseInt(page)) * 30;
            JsonArray list = new JsonArray();
            synchronized (plays) {
                for (int i = from; i < comments.size() && i < from + 30; i++) {
                    list.add(comments.get(i));
                }
            }
            JsonObject reply = ok("ok");
            reply.add("publicComments", list);
            LocalDataServer.send(exchange, 200, "application/json", reply.toString());
        });
        LocalDataServer.route("/15/m/kgame/comment_add.php", exchange -> {
            Map<String, String> p = LocalDataServer.params(exchange);
            JsonObject reply = ok("评论成功");
            reply.add("publicComment", comment(p.get("user_id"), p.get("user_name"), p.get("content")));
            LocalDataServer.send(exchange, 200, "application/json", reply.toString());
        });
        LocalDataServer.route("/15/m/kgame/score_add.php", exchange -> {
            Map<String, String> p = LocalDataServer.params(exchange);
            JsonObject record = play(p.get("user_id"), p.get("user_name"), p.get("level"), p.get("rate"), p.get("code"));
            record.addProperty("period", p.get("period"));
            LocalDataServer.send(exchange, 200, "application/json", ok("成绩已上传").toString());
        });
        LocalDataServer.route("/15/m/kgame/personal.php", exchange -> {
            String userId = LocalDataServer.params(exchange).get("user_id");
            JsonArray records = new JsonArray();
            JsonArray own = new JsonArray();
            String name = "";
            float score = 0;
            int win = 0;
            synchronized (plays) {
                for (JsonObject play : plays) {
                    if (play.get("user_id").getAsString().equals(userId)) {
                        records.add(play);
                        name = play.get("user_name").getAsString();
                        score += play.get("perscore").getAsFloat();
                        win += play.get("rate").getAsFloat() > 0 ? 1 : 0;
                    }
                }
                for (JsonObject comment : comments) {
                    if (comment.get("user_id").getAsString().equals(userId)) {
                        own.add(comment);
                        name = comment.get("user_name").getAsString();
                    }
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("user_id", userId);
            info.addProperty("user_name", name);
            info.addProperty("total", String.valueOf(records.size()));
            info.addProperty("win", String.valueOf(win));
            info.addProperty("score", String.valueOf(score));
            JsonObject level = new JsonObject();
            int lv = Math.min(10, (int) score);
            level.addProperty("level", String.valueOf(lv));
            level.addProperty("title", "等级 " + lv);
            JsonObject reply = ok("ok");
            reply.add("user_info", info);
            reply.add("user_level", level);
            reply.add("play_record", records);
            reply.add("personalComments", own);
            LocalDataServer.send(exchange, 200, "application/json", reply.toString());
        });
    }

    static JsonObject ok(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", msg);
        return reply;
    }

    static JsonObject play(String userId, String userName, String level, String rate, String code) {
        JsonObject play = new JsonObject();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        play.addProperty("user_id", userId);
        play.addProperty("user_name", userName);
        play.addProperty("begin_time", now);
        play.addProperty("end_time", now);
        play.addProperty("type", code);
        play.addProperty("period", "1小时");
        play.addProperty("rate", rate);
        play.addProperty("perscore", level);
        synchronized (plays) {
            plays.add(play);
        }
        return play;
    }

    static JsonObject comment(String userId, String userName, String content) {
        JsonObject comment = new JsonObject();
        synchronized (plays) {
            comment.addProperty("id", String.valueOf(comments.size() + 1));
            comment.addProperty("user_id", userId);
            comment.addProperty("user_name", userName);
            comment.addProperty("content", content);
            comment.addProperty("created_time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
            comments.add(0, comment);
        }
        return comment;
    }

    /** Total score per player, best ten; every board (day, week, month, total) counts the plays kept since start. */
    static JsonArray leaderBoard(String type) {
        Map<String, JsonObject> players = new java.util.LinkedHashMap<String, JsonObject>();
        synchronized (plays) {
            for (JsonObject play : plays) {
                JsonObject player = players.get(play.get("user_id").getAsString());
                if (player == null) {
                    player = new JsonObject();
                    player.addProperty("user_id", play.get("user_id").getAsString());
                    player.addProperty("user_name", play.get("user_name").getAsString());
                    player.addProperty("score", "0");
                    players.put(play.get("user_id").getAsString(), player);
                }
                player.addProperty("score", new BigDecimal(player.get("score").getAsString())
                        .add(new BigDecimal(play.get("perscore").getAsString())).toPlainString());
            }
        }
        List<JsonObject> sorted = new ArrayList<JsonObject>(players.values());
        sorted.sort((a, b) -> Float.compare(b.get("score").getAsFloat(), a.get("score").getAsFloat()));
        JsonArray board = new JsonArray();
        for (int i = 0; i < sorted.size() && i < 10; i++) {
            board.add(sorted.get(i));
        }
        return board;
    }

    static JsonObject kline() throws java.io.IOException {
        JsonArray quotes = JsonParser.parseString(new String(Files.readAllBytes(
                new File(LocalDataServer.DATA, "list.php.json").toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        JsonObject quote;
        synchronized (random) {
            quote = quotes.get(random.nextInt(quotes.size())).getAsJsonObject();
        }
        int decimal = quote.get("Decimal").getAsInt();
        JsonObject kline = new JsonObject();
        kline.addProperty("id", "1");
        kline.addProperty("excode", quote.get("excode").getAsString());
        kline.addProperty("code", quote.get("Code").getAsString());
        kline.addProperty("excodeName", quote.get("excode").getAsString());
        kline.addProperty("codeName", quote.get("Name").getAsString());
        kline.addProperty("createdTime", quote.get("QuoteTime").getAsString());
        kline.addProperty("klineType", "min60");
        kline.addProperty("decimal", String.valueOf(decimal));
        JsonArray bars = bars(quote, 120, 3600, random, "timeLong", "open", "high", "low", "close", "volume");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (JsonElement bar : bars) {
            bar.getAsJsonObject().addProperty("date",
                    dateFormat.format(new Date(bar.getAsJsonObject().get("timeLong").getAsLong() * 1000)));
            bar.getAsJsonObject().addProperty("kgameType", 0);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("msg", "ok");
        reply.add("kline", kline);
        reply.add("klineList", bars);
        return reply;
    }

    /**
     * count bars of the given seconds, the newest ending at the quote's time and closing at its last price: a walk
     * backwards from it (0.4% an hour, scaled to the bar's length); fields name time, open, high, low, close, volume.
     */
    static JsonArray bars(JsonObject quote, int count, long seconds, Random random, String... fields) {
        int decimal = quote.get("Decimal").getAsInt();
        double[] closes = new double[count + 1];
        closes[count] = quote.get("Last").getAsDouble();
        synchronized (random) {
            for (int i = count - 1; i >= 0; i--) {
                closes[i] = closes[i + 1] * (1 + random.nextGaussian() * 0.004 * Math.sqrt(seconds / 3600.0));
            }
        }
        long end = quote.get("QuoteTime").getAsLong();
        JsonArray bars = new JsonArray();
        for (int i = 1; i <= count; i++) {
            double open = closes[i - 1];
            double close = closes[i];
            double spread = Math.abs(close - open) * 0.5 + close * 0.001;
            JsonObject bar = new JsonObject();
            bar.addProperty(fields[0], String.valueOf(end - (count - i) * seconds));
            bar.addProperty(fields[1], round(open, decimal));
            bar.addProperty(fields[2], round(Math.max(open, close) + spread, decimal));
            bar.addProperty(fields[3], round(Math.min(open, close) - spread, decimal));
            bar.addProperty(fields[4], round(close, decimal));
            bar.addProperty(fields[5], String.valueOf(1000 + i * 10));
            bars.add(bar);
        }
        return bars;
    }

    static String round(double value, int decimal) {
        return BigDecimal.valueOf(value).setScale(decimal, RoundingMode.HALF_UP).toPlainString();
    }
}
