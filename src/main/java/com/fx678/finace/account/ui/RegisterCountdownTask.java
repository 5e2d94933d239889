/*
 * Called on the timer thread; it posts 898 to countdownHandler so the UI changes run on that
 * handler's thread.
 */
package com.fx678.finace.account.ui;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {
    final MXXXXRegisterA activity;

    RegisterCountdownTask(MXXXXRegisterA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownHandler.sendEmptyMessage(898);
    }
}
