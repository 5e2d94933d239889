/*
 * Drives the resend-code button on MXXXXFindPswdA. Each message 898, posted by CountdownTask, runs
 * on this handler's thread and counts the "timeback2" preference down by one while showing the
 * seconds left on a grey, unclickable button. When the count is no longer above 1, it zeroes
 * "timeback2_start2", restores the orange clickable button and cancels countdownTask.
 */
package com.fx678.finace.account.ui;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.R;

class PasswordCountdownHandler extends Handler {

    final MXXXXFindPswdA activity;

    PasswordCountdownHandler(MXXXXFindPswdA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 898:
                // Starting from 3, the first message stores 2 and the second stores 1; the third
                // sees 1, resets the button, and leaves 1 stored.
                if (activity.prefs.getInt("timeback2", 0) > 1) {
                    activity.prefs.edit().putInt("timeback2", activity.prefs.getInt("timeback2", 0) - 1).commit();// 时间-1秒
                    activity.getCodeButton.setClickable(false);
                    activity.getCodeButton.setBackgroundResource(R.drawable.btn_gray_bg);
                    activity.getCodeButton.setText(activity.prefs.getInt("timeback2", 0) + "秒后可重新获取");
                } else {
                    activity.prefs.edit().putLong("timeback2_start2", 0).commit();// 保存时间点
                    activity.getCodeButton.setText("获取验证码");
                    activity.getCodeButton.setClickable(true);
                    activity.getCodeButton.setBackgroundResource(R.drawable.btn_orange_bg);
                    activity.countdownTask.cancel();
                }
                break;
            default:
                break;
        }
    }
}
