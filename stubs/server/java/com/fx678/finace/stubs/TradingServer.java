package com.fx678.finace.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the simulated-trading server (which can't be had). The server list served by LocalDataServer
 * (/15/m/simulated_trade/server.php) points the app at trade.example:9001, which stubs/hosts maps to this machine.
 * It speaks the plain scheme of the app's TradeClient: GET /trade?op=...; lines of "|"-separated records (a product's
 * quote ends with the number of decimals its prices show); "0" for a done order, negative codes for errors, "-1019"
 * for a lost session. It keeps accounts (demo/123456 to start with; more by op=register), fixed prices for three
 * products, pending limit orders, open positions and closed trades: a market order opens a position, a limit order
 * waits until the price reaches it, a close moves the position to the history, and the account line sums balance,
 * floating profit and margins from them.
 */
public class TradingServer {

    public static final int PORT = 9001;
    private static final double MARGIN_RATE = 0.1;
    private static final double COMMISSION_RATE = 0.0008;
    private static final double INITIAL_BALANCE = 100000;

    /** code -> {buy (ask), sell (bid), high, low, limitpoint, buyselldc, decimals} */
    private static final Map<String, double[]> PRICES = new LinkedHashMap<String, double[]>();
    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<String, Account>();
    private static int nextTicket = 1000;
    private static HttpServer server;

    static {
        PRICES.put("AG", new double[]{4012, 4010, 4050, 3980, 5, 2, 0});
        PRICES.put("PT", new double[]{262.5, 261.5, 265, 259, 1, 1, 2});
        PRICES.put("PD", new double[]{188.3, 187.5, 190, 185, 1, 0.8, 2});
        account("demo", "123456");
    }

    static class Account {
        String password;
        String token = "";
        double balance = INITIAL_BALANCE;
        List<String[]> positions = new ArrayList<String[]>(); // ticket, code, buysell, units, price, sl, tp, time
        List<String[]> pending = new ArrayList<String[]>();   // ticket, code, buysell, units, price, sl, tp, time
        List<String> history = new ArrayList<String>();
    }

    private static Account account(String user, String password) {
        Account a = new Account();
        a.password = password;
        ACCOUNTS.put(user, a);
        return a;
    }

    /** Starts the server once per JVM (each Robolectric sandbox loads its own copy of this class). */
    public static synchronized void start() {
        if (server != null || Boolean.getBoolean("TradingServer.started")) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("trade.example"), PORT), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/trade", TradingServer::serve);
        LocalDataServer.startDaemon(server, "TradingServer");
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> p = LocalDataServer.params(exchange);
        String reply;
        synchronized (TradingServer.class) {
            reply = answer(p);
        }
        LocalDataServer.send(exchange, 200, "text/plain", reply);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String twoDecimals(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static String answer(Map<String, String> p) {
        String op = String.valueOf(p.get("op"));
        String user = p.get("user");
        Account a = ACCOUNTS.get(user);
        switch (op) {
            case "prices": {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, double[]> e : PRICES.entrySet()) {
                    double[] q = e.getValue();
                    sb.append(e.getKey()).append('|').append(twoDecimals(q[0])).append('|').append(twoDecimals(q[1])).append('|')
                            .append(twoDecimals(q[2])).append('|').append(twoDecimals(q[3])).append('|').append(now()).append('|')
                            .append(twoDecimals(q[4])).append('|').append(twoDecimals(q[5])).append('|').append((int) q[6]).append('\n');
                }
                return sb.toString();
            }
            case "login":
                if (a == null || !a.password.equals(p.get("password"))) {
                    return "-1001";
                }
                a.token = UUID.randomUUID().toString().replace("-", "");
                return "0|" + a.token;
            case "register":
                if (user == null || user.isEmpty() || p.get("password") == null || p.get("password").isEmpty()) {
                    return "-1007";
                }
                if (a != null) {
                    return "-1002";
                }
                account(user, p.get("password"));
                return "0";
            case "recover":
                return a == null ? "-1008" : "0|" + a.password;
            case "heartbeat":
                return a != null && !a.token.isEmpty() && a.token.equals(p.get("token")) ? "0" : "-1019";
            case "logout":
                if (a != null) {
                    a.token = "";
                }
                return "0";
            default:
                break;
        }
        if (a == null) {
            return "-1008";
        }
        fill(a);
        switch (op) {
            case "account":
                return accountLine(user, a);
            case "orders":
                return orders(a, String.valueOf(p.get("type")));
            case "order":
                if (a.token.isEmpty() || !a.token.equals(p.get("token"))) {
                    return "-1019";
                }
                return order(a, p);
            default:
                return "-1007";
        }
    }

    /** Price a position of this side closes at: a buy sells at the bid, a sell buys at the ask. */
    private static double closePrice(String code, String buysell) {
        double[] q = PRICES.get(code);
        return "0".equals(buysell) ? q[1] : q[0];
    }

    private static double floatPl(String[] pos) {
        double open = num(pos[4]);
        double units = num(pos[3]);
        double last = closePrice(pos[1], pos[2]);
        return "0".equals(pos[2]) ? (last - open) * units : (open - last) * units;
    }

    private static String accountLine(String user, Account a) {
        double fl = 0;
        double used = 0;
        for (String[] pos : a.positions) {
            fl += floatPl(pos);
            used += num(pos[4]) * num(pos[3]) * MARGIN_RATE;
        }
        double frozen = 0;
        double frozenCommission = 0;
        for (String[] o : a.pending) {
            frozen += num(o[4]) * num(o[3]) * MARGIN_RATE;
            frozenCommission += num(o[4]) * num(o[3]) * COMMISSION_RATE;
        }
        double equity = a.balance + fl;
        double available = equity - used - frozen - frozenCommission;
        String risk = used > 0 ? twoDecimals(equity / used * 100) + "%" : "0.00%";
        return user + "|" + twoDecimals(equity) + "|" + twoDecimals(fl) + "|" + twoDecimals(available) + "|" + twoDecimals(used) + "|" + twoDecimals(frozen) + "|"
                + twoDecimals(frozenCommission) + "|" + risk;
    }

    private static String orders(Account a, String type) {
        StringBuilder sb = new StringBuilder();
        if ("1".equals(type)) {
            for (String[] pos : a.positions) {
                sb.append(pos[0]).append('|').append(pos[0]).append('|').append(pos[0]).append("|1|").append(pos[7])
                        .append('|').append(pos[1]).append('|').append(pos[2]).append('|').append(pos[3]).append('|')
                        .append(pos[4]).append('|').append(pos[5]).append('|').append(pos[6]).append('|')
                        .append(pos[4]).append('|').append(twoDecimals(closePrice(pos[1], pos[2]))).append('|')
                        .append(twoDecimals(floatPl(pos))).append('|').append(twoDecimals(MARGIN_RATE)).append('|')
                        .append(twoDecimals(num(pos[4]) * num(pos[3]) * MARGIN_RATE)).append('\n');
            }
        } else if ("2".equals(type)) {
            for (String[] o : a.pending) {
                sb.append(o[0]).append('|').append(o[0]).append('|').append(o[0]).append("|2|").append(o[7])
                        .append('|').append(o[1]).append('|').append(o[2]).append('|').append(o[3]).append('|')
                        .append(o[4]).append('|').append(o[5]).append('|').append(o[6]).append('|')
                        .append(twoDecimals(num(o[4]) * num(o[3]) * MARGIN_RATE)).append('|')
                        .append(twoDecimals(num(o[4]) * num(o[3]) * COMMISSION_RATE)).append('\n');
            }
        } else {
            for (String line : a.history) {
                sb.append(line).append('\n');
            }
        }
        return sb.toString();
    }

    private static String order(Account a, Map<String, String> p) {
        String action = String.valueOf(p.get("action"));
        String code = p.get("code");
        String buysell = p.get("buysell");
        double units = num(p.get("units"));
        double price = num(p.get("price"));
        String ticket = String.valueOf(p.get("ticketid"));
        String sl = p.get("sl") == null || p.get("sl").isEmpty() ? "0.00" : twoDecimals(num(p.get("sl")));
        String tp = p.get("tp") == null || p.get("tp").isEmpty() ? "0.00" : twoDecimals(num(p.get("tp")));
        if (!PRICES.containsKey(code) || !("0".equals(buysell) || "1".equals(buysell)) || !(units > 0)) {
            return "-1007";
        }
        switch (action) {
            case "MarketOpen":
            case "LimitOpen": {
                double at = "MarketOpen".equals(action) ? PRICES.get(code)["0".equals(buysell) ? 0 : 1] : price;
                if (Double.isNaN(at) || at <= 0) {
                    return "-1004";
                }
                double available = num(accountLine("", a).split("\\|")[3]);
                if (at * units * (MARGIN_RATE + COMMISSION_RATE) > available) {
                    return "-1003";
                }
                String[] o = {String.valueOf(nextTicket++), code, buysell, String.valueOf((int) units), twoDecimals(at), sl, tp,
                        now()};
                if ("MarketOpen".equals(action)) {
                    a.balance -= at * units * COMMISSION_RATE;
                    a.positions.add(o);
                } else {
                    a.pending.add(o);
                    fill(a);
                }
                return "0";
            }
            case "MarketClose": {
                String[] pos = find(a.positions, ticket);
                if (pos == null) {
                    return "-1005";
                }
                if (units > num(pos[3])) {
                    return "-1006";
                }
                close(a, pos, units, closePrice(pos[1], pos[2]));
                return "0";
            }
            case "LimitClose": {
                String[] pos = find(a.positions, ticket);
                if (pos == null) {
                    return "-1005";
                }
                pos[5] = sl;
                pos[6] = tp;
                fill(a);
                return "0";
            }
            case "Cancelled": {
                String[] o = find(a.pending, ticket);
                if (o == null) {
                    return "-1005";
                }
                a.pending.remove(o);
                return "0";
            }
            default:
                return "-1007";
        }
    }

    private static String[] find(List<String[]> list, String ticket) {
        for (String[] o : list) {
            if (o[0].equals(ticket)) {
                return o;
            }
        }
        return null;
    }

    private static void close(Account a, String[] pos, double units, double at) {
        double open = num(pos[4]);
        double pl = "0".equals(pos[2]) ? (at - open) * units : (open - at) * units;
        double commission = at * units * COMMISSION_RATE;
        a.balance += pl - commission;
        a.history.add(0, pos[0] + "|" + pos[0] + "|" + pos[0] + "|3|" + now() + "|" + pos[1] + "|" + pos[2] + "|"
                + (int) units + "|" + pos[4] + "|" + twoDecimals(at) + "|" + twoDecimals(pl) + "|" + twoDecimals(commission) + "|" + pos[4]);
        double left = num(pos[3]) - units;
        if (left > 0) {
            pos[3] = String.valueOf((int) left);
        } else {
            a.positions.remove(pos);
        }
    }

    /** Fills pending limit orders the price has reached and closes positions at their stop-loss or take-profit. */
    private static void fill(Account a) {
        for (Iterator<String[]> it = a.pending.iterator(); it.hasNext(); ) {
            String[] o = it.next();
            double[] q = PRICES.get(o[1]);
            double limit = num(o[4]);
            if ("0".equals(o[2]) ? q[0] <= limit : q[1] >= limit) {
                it.remove();
                a.balance -= limit * num(o[3]) * COMMISSION_RATE;
                o[7] = now();
                a.positions.add(o);
            }
        }
        for (String[] pos : new ArrayList<String[]>(a.positions)) {
            double last = closePrice(pos[1], pos[2]);
            double sl = num(pos[5]);
            double tp = num(pos[6]);
            boolean buy = "0".equals(pos[2]);
            if ((sl > 0 && (buy ? last <= sl : last >= sl)) || (tp > 0 && (buy ? last >= tp : last <= tp))) {
                close(a, pos, num(pos[3]), last);
            }
        }
    }
}
