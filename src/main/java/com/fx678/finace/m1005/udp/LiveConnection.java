/*
 * Controls a live UDP push link for one code. resume starts a UdpStartThread, which opens
 * LiveSetup and then calls back to start a receive thread and a heartbeat thread. stop closes
 * LiveSetup and ends both threads. The stopped flag, read under this object's lock, lets a stop
 * that arrives while the start thread is still opening take effect: no worker thread is created
 * afterwards, and the receive path closes LiveSetup again.
 */
package com.fx678.finace.m1005.udp;

import android.os.Handler;

import com.fx678.finace.common.callback.StringCallback;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.m1005.live.LiveSetup;

public class LiveConnection {

    private UdpReceiveThread receiveThread;
    private UdpHeartbeatThread heartbeatThread;
    private StringCallback pushReceiver;
    private QuoteParser quoteParser;
    private Handler handler;
    private boolean stopped;
    String code;

    public LiveConnection(String code, StringCallback pushReceiver,
                          QuoteParser quoteParser, Handler handler) {
        this.code = code;
        this.pushReceiver = pushReceiver;
        this.quoteParser = quoteParser;
        this.handler = handler;
    }

    public synchronized void resume() {
        stopped = false;
        UdpStartThread start = new UdpStartThread(this, "onResume");
        start.start();
    }

    public void start() {
        resume();
    }

    /**
     * Setting running to false lets each loop end at its next check, and the interrupt wakes the
     * heartbeat thread from its sleep.
     */
    public synchronized void stop() {
        stopped = true;
        LiveSetup.close();
        if (receiveThread != null) {
            receiveThread.setRunning(false);
            try {
                receiveThread.interrupt();
            } catch (Exception e) {

            } finally {
                receiveThread = null;
            }

        }

        if (heartbeatThread != null) {
            heartbeatThread.setRunning(false);
            try {
                heartbeatThread.interrupt();
            } catch (Exception e) {

            } finally {
                heartbeatThread = null;
            }
        }


    }


    final synchronized void startReceiveThread() {
        if (stopped) {
            LiveSetup.close();
            return;
        }
        receiveThread = new UdpReceiveThread(pushReceiver, quoteParser, handler);
        receiveThread.setRunning(true);
        receiveThread.start();
    }

    final synchronized void startHeartbeatThread() {
        if (stopped) {
            return;
        }
        heartbeatThread = new UdpHeartbeatThread();
        heartbeatThread.setRunning(true);
        heartbeatThread.start();
    }

}
