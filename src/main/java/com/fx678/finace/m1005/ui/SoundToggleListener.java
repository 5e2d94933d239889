/*
 * Saves each change of the sound checkbox through UserSession and shows a toast naming the new
 * mode.
 */
package com.fx678.finace.m1005.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.fx678.finace.account.store.UserSession;

class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    final FreshNewsFA activity;

    SoundToggleListener(FreshNewsFA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UserSession.setFreshNewsFaSoundsOpen(activity, isChecked);

        // Checked turns the ringtone on ("已打开设置铃声"); unchecked turns on silent mode ("已打开静音").
        String tipText = isChecked ? "已打开设置铃声" : "已打开静音";
        Toast.makeText(activity, tipText, Toast.LENGTH_SHORT).show();
    }
}
