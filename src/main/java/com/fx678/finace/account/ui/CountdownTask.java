/*
 * Runs on the timer thread and only posts message 898 to the activity's handler, so the button
 * changes happen on that handler's thread.
 */
package com.fx678.finace.account.ui;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final MXXXXFindPswdA activity;

    CountdownTask(MXXXXFindPswdA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(898);
    }
}
