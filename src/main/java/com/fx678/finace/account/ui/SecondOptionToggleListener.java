/*
 * Stores the switch state as the mid live-state setting. Turning it on also forces the vibrate
 * switch on, and every change, on or off, sends message 886 to the settings screen's handler.
 */
package com.fx678.finace.account.ui;

import android.widget.CompoundButton;

import com.fx678.finace.account.store.UserSession;

/**
 * 第二个选项开关变化监听，开启时同时打开振动开关
 */
class SecondOptionToggleListener implements CompoundButton.OnCheckedChangeListener {

    final MXXXXSettingA activity;

    SecondOptionToggleListener(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        UserSession.setLiveStateMid(activity, isChecked);

        if (isChecked) {
            activity.vibrateSwitch.setChecked(true);
        }
        activity.handler.sendEmptyMessage(886);
    }
}
