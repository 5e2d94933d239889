/*
 * Stores the switch state as the high live-state setting. Turning it on also forces the vibrate
 * switch on, and every change, on or off, posts message 886 to the settings screen's handler.
 */
package com.fx678.finace.account.ui;

import android.widget.CompoundButton;

import com.fx678.finace.account.store.UserSession;

/**
 * 开关变化监听，开启时同时打开振动开关
 */
class OptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MXXXXSettingA activity;

    OptionToggleListener(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        UserSession.setLiveStateHigh(this.activity, isChecked);

        if (isChecked) {
            activity.vibrateSwitch.setChecked(true);
        }
        activity.handler.sendEmptyMessage(886);
    }
}
