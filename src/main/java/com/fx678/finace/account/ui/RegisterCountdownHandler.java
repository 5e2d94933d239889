/*
 * Drives sendCodeButton on MXXXXRegisterA. Each message 898 from RegisterCountdownTask counts the
 * "timeback" preference down by one and shows the seconds left on a grey, unclickable button. When
 * the count is no longer above 1, it zeroes "timeback_start", restores the orange clickable button
 * and cancels countdownTask.
 */
package com.fx678.finace.account.ui;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.R;

class RegisterCountdownHandler extends Handler {

    final MXXXXRegisterA activity;

    RegisterCountdownHandler(MXXXXRegisterA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 898:
                // Starting from 2, one message stores 1 and shows it; the next sees 1 and resets
                // the button, leaving 1 stored.
                if (activity.prefs.getInt("timeback", 0) > 1) {
                    activity.prefs.edit().putInt("timeback", activity.prefs.getInt("timeback", 0) - 1).commit();// 时间-1秒
                    activity.sendCodeButton.setClickable(false);
                    activity.sendCodeButton.setBackgroundResource(R.drawable.btn_gray_bg);
                    activity.sendCodeButton.setText(activity.prefs.getInt("timeback", 0) + "秒后可重新获取");
                } else {
                    activity.prefs.edit().putLong("timeback_start", 0).commit();// 保存时间点
                    activity.sendCodeButton.setText("获取验证码");
                    activity.sendCodeButton.setClickable(true);
                    activity.sendCodeButton.setBackgroundResource(R.drawable.btn_orange_bg);

                    activity.countdownTask.cancel();
                }
                break;
            default:
                break;
        }
    }
}
