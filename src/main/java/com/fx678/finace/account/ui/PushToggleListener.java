/*
 * Handles the push notification switch. The new state is saved first, then the push agent is
 * enabled or disabled and the summary view is hidden or shown. When enabling, a missing stored
 * device token is filled from the Umeng registration ID. If the token is still empty afterwards, a
 * non-cancelable failure dialog appears; otherwise a short toast confirms the switch is on.
 */
package com.fx678.finace.account.ui;

import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;
import com.umeng.message.UmengRegistrar;

/**
 * 推送通知开关变化监听
 */
class PushToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MXXXXSettingA activity;

    PushToggleListener(MXXXXSettingA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        UserSession.setPushEnabled(this.activity, isChecked);

        if (isChecked) {
            activity.findViewById(R.id.push_summary).setVisibility(ViewGroup.GONE);
            activity.pushAgent.enable();
            MyApplication.logger.log("enabled 111");
            // A lookup happens only when the stored token is empty, so an existing token is kept
            // rather than replaced by the registration ID.
            if (UserSession.getXgDeviceToken(activity.getContext()).equals("")) {
                String device_token = UmengRegistrar.getRegistrationId(activity.getContext());
                UserSession.setXgDeviceToken(activity.getContext(), device_token);
            }
            // The token is read again from the session, so the check below sees the value just
            // stored, or the old one if none was fetched.
            String token = UserSession.getXgDeviceToken(activity.getContext());
            if (token.equals("")) {
                MyApplication.logger.log("enabled disabled 111");
                AlertDialog.Builder ad = new AlertDialog.Builder(activity.getContext());
                ad.setTitle("开启失败")
                        .setMessage("请检查网络或稍后再试")
                        .setCancelable(false)
                        .setPositiveButton("确定", new PushFailDialogListener(this));
                ad.show();
            } else {
                MyApplication.logger.log("device_token->" + token);
                Toast.makeText(activity.getApplicationContext(), "已打开", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.findViewById(R.id.push_summary).setVisibility(ViewGroup.VISIBLE);
            activity.pushAgent.disable();
            MyApplication.logger.log("disabled 222");
            Toast.makeText(activity.getApplicationContext(), "已关闭", Toast.LENGTH_SHORT).show();
        }
    }
}
