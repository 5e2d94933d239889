package com.fx678.finace.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Stands in for the binary-option game's server (data.example/15/m/binary/): one account of 10000 USD, orders placed
 * are kept open and take the amount invested from the balance; records come 30 a page after the id given as "last".
 * The first request after an order's expiry settles it at the quote the UDP feed pushes for its product then: the
 * expiry price is recorded, and an order that won (a call above, a put not above its order price) pays its potential
 * payout into the balance.
 */
public class BinaryOptionServer {

    static double balance = 10000;
    static final JsonArray orders = new JsonArray();

    public static void register() {
        LocalDataServer.route("/15/m/binary/user.php", exchange -> {
            JsonObject reply = ok("ok");
            LocalDataServer.send(exchange, 200, "application/json", reply.toString());
        });
        LocalDataServer.route("/15/m/binary/order.php", exchange -> {
            Map<String, String> p = LocalDataServer.params(exchange);
            synchronized (orders) {
                double investment = Double.parseDouble(p.get("investment"));
                if (investment > balance) {
                    JsonObject refused = ok("余额不足");
                    refused.addProperty("code", 1);
                    LocalDataServer.send(exchange, 200, "application/json", refused.toString());
                    return;
                }
                balance -= investment;
                JsonObject order = new JsonObject();
                order.addProperty("positionId", String.valueOf(orders.size() + 1));
                order.addProperty("code", p.get("code"));
                order.addProperty("codeName", p.get("code_name"));
                order.addProperty("excode", p.get("excode"));
                order.addProperty("excodeName", p.get("excode_name"));
                order.addProperty("direction", Integer.parseInt(p.get("direction")));
                order.addProperty("orderPrice", p.get("order_price"));
                order.addProperty("orderTime", String.valueOf(System.currentTimeMillis() / 1000));
                order.addProperty("expiryTime", p.get("expiry_time"));
                order.addProperty("investment", p.get("investment"));
                order.addProperty("potentialPayout", p.get("potential_payout"));
                order.addProperty("decimal", "2");
                orders.add(order);
            }
            LocalDataServer.send(exchange, 200, "application/json", ok("下单成功").toString());
        });
        LocalDataServer.route("/15/m/binary/records.php", exchange -> {
            Map<String, String> p = LocalDataServer.params(exchange);
            JsonArray page = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            boolean closed = "1".equals(p.get("state"));
            int last = Integer.parseInt(p.getOrDefault("last", "0"));
            synchronized (orders) {
                settle(now);
                for (int i = orders.size() - 1; i >= 0 && page.size() < 30; i--) {
                    JsonObject order = orders.get(i).getAsJsonObject();
                    boolean expired = Long.parseLong(order.get("expiryTime").getAsString()) <= now;
                    if (expired == closed && (last == 0 || order.get("positionId").getAsInt() < last)) {
                        page.add(order);
                    }
                }
            }
            JsonObject reply = ok("ok");
            reply.add("data", page);
            LocalDataServer.send(exchange, 200, "application/json", reply.toString());
        });
    }

    /** Settles the orders expired by now that are not settled yet; called holding the orders' lock. */
    static void settle(long now) {
        for (JsonElement item : orders) {
            JsonObject order = item.getAsJsonObject();
            if (order.has("expiryPrice") || Long.parseLong(order.get("expiryTime").getAsString()) > now) {
                continue;
            }
            for (JsonElement quote : UdpQuoteServer.quotes()) {
                if (quote.getAsJsonObject().get("Code").getAsString().equals(order.get("code").getAsString())) {
                    BigDecimal expiryPrice = UdpQuoteServer.pushedLast(quote.getAsJsonObject());
                    order.addProperty("expiryPrice", expiryPrice.toPlainString());
                    boolean above = expiryPrice.compareTo(new BigDecimal(order.get("orderPrice").getAsString())) > 0;
                    if (above == (order.get("direction").getAsInt() == 1)) {
                        balance += Double.parseDouble(order.get("potentialPayout").getAsString());
                    }
                }
            }
        }
    }

    static JsonObject ok(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", msg);
        synchronized (orders) {
            settle(System.currentTimeMillis() / 1000);
            reply.addProperty("balance", String.valueOf((long) balance));
        }
        return reply;
    }
}
