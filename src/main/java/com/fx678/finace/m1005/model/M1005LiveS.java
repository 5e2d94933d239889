/*
 * Background service that opens a LiveConnection when it is created, passing itself as the
 * StringCallback. Each message arriving through onResult is trimmed and rebroadcast inside the app
 * package to M1005LiveR, but only if it parses into a FreshNew. onDestroy stops the connection.
 * START_STICKY asks the system to recreate the service after its process is killed.
 */
package com.fx678.finace.m1005.model;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fx678.finace.MyApplication;
import com.fx678.finace.common.callback.StringCallback;
import com.fx678.finace.common.launcher.AdParser;
import com.fx678.finace.m1005.udp.LiveConnection;
import com.fx678.finace.m1005.live.LiveSetup;

/****
 *  电文直播
 */
public class M1005LiveS extends Service implements StringCallback {

    private StringCallback listener;
    private LiveConnection connection;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MyApplication.logger.log("--onCreate->");

        listener = this;

        // Only the callback argument is supplied; the other constructor arguments are null.
        connection = new LiveConnection(null, listener, null, null);

        LiveSetup.prepare();

        connection.start();

    }

    @Override
    public void onDestroy() {

        connection.stop();

        MyApplication.logger.log("--onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // After a kill the system recreates the service and calls this with a null intent;
        // onCreate then opens a new connection.
        return START_STICKY;
    }


    @Override
    public void onResult(String message) {
        sendLiveBroadcast(message.trim());
    }


    /**
     * 有推送信息时发出广播
     */
    private void sendLiveBroadcast(String liveInfo) {
        Intent broadcastIntent = new Intent();
        broadcastIntent
                .setAction("com.fx678.finace.broadcastreceiver.liveudp");
        broadcastIntent.setPackage(getPackageName());// 清单中的M1005LiveR只收显式广播
        broadcastIntent.putExtra("onUDP_push", liveInfo);

        FreshNew item = null;
        // Parsing here only filters the message; text without both braces, or text that fails to
        // parse, is logged and dropped. The parsed item is then discarded, and the receiver parses
        // the same text again.
        if (liveInfo.trim().indexOf("{") >= 0
                && liveInfo.trim().indexOf("}") >= 0) {
            AdParser parser = new AdParser();
            try {
                item = parser.parseFreshNew(liveInfo.trim());

            } catch (Exception e) {
                MyApplication.logger.log("onUDP_push 解析异常");
            }
        }
        if (item != null) {
            MyApplication.logger.log("sendBroadcast 222");
            sendBroadcast(broadcastIntent);
        }

    }


}
