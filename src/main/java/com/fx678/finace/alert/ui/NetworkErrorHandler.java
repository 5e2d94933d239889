/*
 * On message code 899, stops the MessageBoxA refresh indicator and shows a long toast saying the
 * network is too poor. Other codes are ignored. Stopping the indicator first keeps it from
 * spinning on after the failure.
 */
package com.fx678.finace.alert.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class NetworkErrorHandler extends Handler {

    final MessageBoxA messageBox;

    NetworkErrorHandler(MessageBoxA messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 899:
                this.messageBox.refreshLayout.setRefreshing(false);
                Toast.makeText(this.messageBox.getActivity(),
                        "您的网络比较差,无法直播", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
