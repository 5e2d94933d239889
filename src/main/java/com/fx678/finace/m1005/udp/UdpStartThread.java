/*
 * Opens LiveSetup for the manager's code off the caller's thread, then starts the receive and
 * heartbeat threads; if opening throws, neither thread starts.
 */
package com.fx678.finace.m1005.udp;

import com.fx678.finace.m1005.live.LiveSetup;

class UdpStartThread extends  Thread{
    final LiveConnection manager;

    UdpStartThread(LiveConnection manager, String name) {
        super(name);
        this.manager=manager;
    }

    @Override
    public void run() {
        try {
            LiveSetup.open(manager.code);
            manager.startReceiveThread();
            manager.startHeartbeatThread();
        } catch (Exception e) {

        }
    }
}
