/*
 * Handles messages for MXXXXSettingA: 111 enables the push agent and 222 disables it, both through
 * the application context. 886 unchecks the vibrate switch when the push, chat and quiet switches
 * are all off. SettingCheckedListener posts 886.
 */
package com.fx678.finace.account.ui;

import android.os.Handler;
import android.os.Message;

import com.umeng.message.PushAgent;

class SettingHandler extends Handler {

    final MXXXXSettingA activity;

    SettingHandler(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                PushAgent.getInstance(activity.getApplicationContext()).enable();
                break;
            case 222:
                PushAgent.getInstance(activity.getApplicationContext()).disable();
                break;
            case 886:
                // A queued message runs after the current listener returns, so this check sees the
                // switches' settled states.
                if (!activity.pushSwitch.isChecked() && !activity.chatSwitch.isChecked() && !activity.quietSwitch.isChecked()) {
                    activity.vibrateSwitch.setChecked(false);
                }
                break;
            default:
                break;
        }
    }
}
