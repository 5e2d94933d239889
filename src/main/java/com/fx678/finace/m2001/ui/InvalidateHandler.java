/*
 * Any message, whatever its code, makes the owning KlineView schedule a redraw through
 * postInvalidate.
 */
package com.fx678.finace.m2001.ui;

import android.os.Handler;
import android.os.Message;

class InvalidateHandler extends Handler {
    final KlineView owner;

    InvalidateHandler(KlineView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.postInvalidate();
    }
}
