/*
 * Handles the 5-second auto-refresh switch, keeping it exclusive with the 10-second switch and
 * saving either "5" or the non-auto marker as the refresh interval in the user session.
 */
package com.fx678.finace.account.ui;

import android.widget.CompoundButton;

import com.fx678.finace.account.store.UserSession;

/**
 * 自动刷新 5 秒开关变化监听
 */
class AutoRefresh5Listener implements CompoundButton.OnCheckedChangeListener {
    final MXXXXSettingA activity;

    AutoRefresh5Listener(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //设置10秒按钮的开关为关
            activity.tenSecondSwitch.setChecked(false);
            UserSession.setRefreshInterval(activity, "5");
        } else {
            UserSession.setRefreshInterval(activity, "refresh_non_auto");
        }
    }
}
