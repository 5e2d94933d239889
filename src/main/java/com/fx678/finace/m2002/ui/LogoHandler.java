/*
 * Handler for the logo screen: message 273 calls checkCachedDate, and every other message is
 * ignored.
 */
package com.fx678.finace.m2002.ui;

import android.os.Handler;
import android.os.Message;

class LogoHandler extends Handler {
    final M2002LogoView owner;

    LogoHandler(M2002LogoView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 273) {
            owner.checkCachedDate();
        }
    }
}
