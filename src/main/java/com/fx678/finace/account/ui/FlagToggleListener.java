/*
 * Saves the switch's new checked state as the flag setting in the user session on every change,
 * with no other side effects.
 */
package com.fx678.finace.account.ui;

import android.widget.CompoundButton;

import com.fx678.finace.account.store.UserSession;

/**
 * 开关变化监听，保存开关状态
 */
class FlagToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MXXXXSettingA activity;

    FlagToggleListener(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UserSession.setFlagEnabled(activity, isChecked);
    }
}
