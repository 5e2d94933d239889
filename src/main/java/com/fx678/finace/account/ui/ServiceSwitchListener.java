/*
 * Handles the live service switch on the settings screen. It saves the new state through
 * UserSession. Turning it off stops M1005LiveS and unchecks all three importance switches; turning
 * it on stops and restarts the service and checks the high-importance switch. Each setChecked that
 * changes a switch fires that switch's own listener.
 */
package com.fx678.finace.account.ui;

import android.widget.CompoundButton;

import com.fx678.finace.account.store.UserSession;

/**
 * 服务开关变化监听
 */
class ServiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MXXXXSettingA activity;

    ServiceSwitchListener(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Saved before the service is touched, so the stored state matches the switch even if a
        // later step fails.
        UserSession.setLiveStatebarFresh(activity, isChecked);

        if (!isChecked) {
            // Stop service, then set switches to false
            activity.stopLiveService();
            activity.pushSwitch.setChecked(false);
            activity.chatSwitch.setChecked(false);
            activity.quietSwitch.setChecked(false);
        } else {
            // Restart service, then set switch to true
            activity.stopLiveService();//确保service被停止
            activity.startLiveService();
            // Only high is turned on; middle and low keep their current state.
            activity.pushSwitch.setChecked(true);
        }
    }
}
