/*
 * Handles the 10-second auto-refresh switch, keeping it exclusive with the 5-second switch and
 * saving either "10" or the non-auto marker as the refresh interval in the user session.
 */
package com.fx678.finace.account.ui;

import android.widget.CompoundButton;

import com.fx678.finace.account.store.UserSession;

/**
 * 自动刷新 10 秒开关变化监听
 */
class AutoRefresh10Listener implements CompoundButton.OnCheckedChangeListener {
    final MXXXXSettingA activity;

    AutoRefresh10Listener(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //设置5秒按钮的开关为关
            activity.fiveSecondSwitch.setChecked(false);
            UserSession.setRefreshInterval(activity, "10");
        } else {
            UserSession.setRefreshInterval(activity, "refresh_non_auto");
        }
    }
}
