package com.fx678.finace.stubs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the app's UDP live-news feed (m1005/live/LiveSetup: live.example, port 26002). A client opens the
 * channel with "1001" and keeps it alive with "2001" every 20 s; the feed remembers the address of each. send(text)
 * sends the item it is given, the JSON text of one flash-news item in the shape of /15/w/live.php's items, as one
 * datagram to every subscriber heard from in the last 60 s. Its state lives in the system properties, because each
 * Robolectric sandbox loads its own copy of this class.
 */
public class LiveNewsFeed {

    private static final String STATE = "LiveNewsFeed.state";
    private static final long TIMEOUT_MS = 60000;

    /** Starts the feed once per JVM. */
    public static synchronized void start() {
        if (System.getProperties().get(STATE) != null) {
            return;
        }
        final DatagramSocket socket;
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("live.example"), 26002));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        final Map<SocketAddress, Long> subscribers = new ConcurrentHashMap<SocketAddress, Long>();
        final AtomicInteger opened = new AtomicInteger();
        Thread t = new Thread(() -> {
            byte[] buffer = new byte[256];
            while (true) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
                    if (text.equals("1001") || (text.equals("2001") && subscribers.containsKey(packet.getSocketAddress()))) {
                        subscribers.put(packet.getSocketAddress(), System.currentTimeMillis());
                    }
                    if (text.equals("1001")) {
                        opened.incrementAndGet();
                    }
                } catch (IOException e) {
                    return;
                }
            }
        }, "LiveNewsFeed");
        t.setDaemon(true);
        t.start();
        System.getProperties().put(STATE, new Object[]{socket, subscribers, opened});
    }

    /** How many times a client has opened the channel so far. */
    public static int opened() {
        return ((AtomicInteger) state()[2]).get();
    }

    /** Waits up to timeoutMs until the channel has been opened more than the given number of times. */
    public static boolean awaitOpened(int moreThan, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (opened() <= moreThan && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return opened() > moreThan;
    }

    /** Sends one item to every subscriber; returns how many it was sent to. */
    @SuppressWarnings("unchecked")
    public static int send(String item) throws IOException {
        DatagramSocket socket = (DatagramSocket) state()[0];
        Map<SocketAddress, Long> subscribers = (Map<SocketAddress, Long>) state()[1];
        byte[] bytes = item.getBytes(StandardCharsets.UTF_8);
        int sent = 0;
        for (Map.Entry<SocketAddress, Long> s : subscribers.entrySet()) {
            if (System.currentTimeMillis() - s.getValue() > TIMEOUT_MS) {
                subscribers.remove(s.getKey());
            } else {
                socket.send(new DatagramPacket(bytes, bytes.length, s.getKey()));
                sent++;
            }
        }
        return sent;
    }

    private static Object[] state() {
        start();
        return (Object[]) System.getProperties().get(STATE);
    }
}
