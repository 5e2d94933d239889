/*
 * When its switch changes, stores the new state with UserSession.setLiveStateLow. Turning it on
 * also turns vibrate on, and every change posts 886 so SettingHandler can turn vibrate off once
 * all three switches are off.
 */
package com.fx678.finace.account.ui;

import android.widget.CompoundButton;

import com.fx678.finace.account.store.UserSession;

class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MXXXXSettingA activity;

    SettingCheckedListener(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        UserSession.setLiveStateLow(activity, isChecked);

        if (isChecked) {
            activity.vibrateSwitch.setChecked(true);
        }

        activity.handler.sendEmptyMessage(886);
    }
}
