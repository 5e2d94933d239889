/*
 * Saves the switch state as the live self-refresh setting and then asks the settings screen to
 * update its refresh views, so they show the value just stored.
 */
package com.fx678.finace.account.ui;

import android.widget.CompoundButton;

import com.fx678.finace.account.store.UserSession;

/**
 * 开关变化监听，保存开关状态
 */
class RefreshToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MXXXXSettingA activity;

    RefreshToggleListener(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            UserSession.setLiveSelfFresh(activity, true);
        } else {
            UserSession.setLiveSelfFresh(activity, false);
        }
        activity.updateRefreshViews();
    }
}
