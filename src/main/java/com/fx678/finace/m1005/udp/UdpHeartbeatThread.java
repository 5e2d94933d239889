/*
 * Every 20 seconds, sends LiveSetup's heartbeat bytes over its shared socket while that socket is
 * open. Any exception, including the interrupt from LiveConnection.stop during sleep, ends the
 * loop.
 */
package com.fx678.finace.m1005.udp;

import com.fx678.finace.m1005.live.LiveSetup;

public class UdpHeartbeatThread extends Thread {

    private boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            try {
                sleep(20 * 1000); //休眠20秒
                if (LiveSetup.socket != null && !LiveSetup.socket.isClosed()) {
                    LiveSetup.sendPacket.setData(LiveSetup.heartbeatData);
                    LiveSetup.socket.send(LiveSetup.sendPacket); //定时发送心跳包
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }

        }
    }
}
