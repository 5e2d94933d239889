/*
 * Loops on LiveSetup's shared socket, receiving one packet per pass and passing its text to the
 * StringCallback when it holds both "{" and "}". Exceptions are printed and the loop continues, so
 * only setRunning(false) ends it; running is volatile so that this change is seen.
 */
package com.fx678.finace.m1005.udp;

import android.os.Handler;

import com.fx678.finace.MyApplication;
import com.fx678.finace.common.callback.StringCallback;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.m1005.live.LiveSetup;

public class UdpReceiveThread extends Thread {

    private volatile boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }

    private StringCallback pushReceiver;
    private Handler handler;
    private QuoteParser quoteParser;

    public UdpReceiveThread(StringCallback pushReceiver, QuoteParser quoteParser, Handler handler) {
        this.pushReceiver = pushReceiver;
        this.handler = handler;
        this.quoteParser = quoteParser;
    }

    @Override
    public void run() {
        while (running) {
            try {
                if (LiveSetup.socket != null && !LiveSetup.socket.isClosed()) {
                    LiveSetup.prepareReceive();
                    LiveSetup.socket.receive(LiveSetup.receivePacket);
                    // Builds text from the first 1000 bytes of the receive buffer; trim() later
                    // removes NUL and space padding, since it strips every char up to U+0020.
                    String text = new String(LiveSetup.receivePacket.getData(), 0, 1000);

                    MyApplication.logger.log("UDPThread_freshnews - run -> " + text.trim());
                    if ((text.indexOf("{") >= 0) && (text.indexOf("}") >= 0)) {
                        if (pushReceiver != null) {
                            pushReceiver.onResult(text.trim());
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
