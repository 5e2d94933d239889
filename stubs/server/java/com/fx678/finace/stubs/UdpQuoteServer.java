package com.fx678.finace.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's UDP live-quote feed (ServerUrls.getUdpHost = market.example, port 26001). A client sends
 * "1001,<codes>" (a product code, codes joined by "|" or ",", "EX|CODE" pairs, or an exchange key such as "WGJS") to
 * subscribe and "2001" as keep-alive. The server answers with one datagram per matching quote, a JSON object in the
 * shape of list.php's items plus "Excode", taken from the data server's data set (stubs/server/data/list.php.json),
 * and then pushes those quotes again once a second. Each push carries the current time as QuoteTime and the data
 * set's Last plus one price step (10^-Decimal), so a screen can tell a pushed quote from the HTTP one. A subscriber
 * that sends nothing for 60 s is dropped.
 */
public class UdpQuoteServer {

    private static final long PUSH_MS = 1000;
    private static final long TIMEOUT_MS = 60000;

    private static final Map<SocketAddress, Subscriber> subscribers = new ConcurrentHashMap<SocketAddress, Subscriber>();
    private static DatagramSocket socket;

    private static class Subscriber {
        List<String> codes;
        long lastSeen;
    }

    /** Starts the feed once per JVM (each Robolectric sandbox loads its own copy of this class). */
    public static synchronized void start() {
        if (socket != null || Boolean.getBoolean("UdpQuoteServer.started")) {
            return;
        }
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("market.example"), 26001));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        daemon("UdpQuoteServer-receive", UdpQuoteServer::receive);
        daemon("UdpQuoteServer-push", UdpQuoteServer::pushLoop);
        System.setProperty("UdpQuoteServer.started", "true");
    }

    private static void daemon(String name, Runnable body) {
        Thread t = new Thread(body, name);
        t.setDaemon(true);
        t.start();
    }

    private static void receive() {
        byte[] buffer = new byte[2048];
        while (true) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
                SocketAddress from = packet.getSocketAddress();
                if (text.startsWith("1001,")) {
                    Subscriber s = new Subscriber();
                    s.codes = new ArrayList<String>(Arrays.asList(text.substring(5).split("[|,]")));
                    s.lastSeen = System.currentTimeMillis();
                    subscribers.put(from, s);
                    push(from, s);
                } else if (text.equals("2001") && subscribers.containsKey(from)) {
                    subscribers.get(from).lastSeen = System.currentTimeMillis();
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void pushLoop() {
        while (true) {
            try {
                Thread.sleep(PUSH_MS);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            for (Map.Entry<SocketAddress, Subscriber> e : subscribers.entrySet()) {
                if (now - e.getValue().lastSeen > TIMEOUT_MS) {
                    subscribers.remove(e.getKey());
                } else {
                    push(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** Sends the subscriber one datagram per quote it asked for. */
    private static void push(SocketAddress to, Subscriber s) {
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        for (JsonElement item : quotes()) {
            JsonObject q = item.getAsJsonObject().deepCopy();
            String excode = q.get("excode").getAsString();
            if (!s.codes.contains(q.get("Code").getAsString()) && !s.codes.contains(excode)) {
                continue;
            }
            BigDecimal last = pushedLast(q);
            q.addProperty("Last", last.toPlainString());
            if (last.compareTo(new BigDecimal(q.get("High").getAsString())) > 0) {
                q.addProperty("High", last.toPlainString());
            }
            q.addProperty("QuoteTime", now);
            q.addProperty("Excode", excode);
            byte[] bytes = q.toString().getBytes(StandardCharsets.UTF_8);
            try {
                socket.send(new DatagramPacket(bytes, bytes.length, to));
            } catch (IOException ignored) {
                // the client went away
            }
        }
    }

    /** The price the feed pushes for a quote of the data set: its Last plus one price step. */
    static BigDecimal pushedLast(JsonObject q) {
        int decimals = Integer.parseInt(q.get("Decimal").getAsString());
        return new BigDecimal(q.get("Last").getAsString()).add(BigDecimal.ONE.movePointLeft(decimals));
    }

    static JsonArray quotes() {
        try {
            File file = new File(LocalDataServer.DATA, "list.php.json");
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            return new JsonArray();
        }
    }
}
