/*
 * Main-thread handler for avatar upload results. A message with what 960 carries an AvatarResult:
 * a "SUCCESS" state saves the new avatar URL in the user session and shows it on screen, and any
 * other state is shown as an error. Messages with other codes are ignored.
 */
package com.fx678.finace.account.ui;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.MyApplication;
import com.fx678.finace.account.store.AvatarResult;
import com.fx678.finace.account.store.UserSession;

/**
 * avatar upload handler
 */
class AvatarUploadHandler extends Handler {
    final MXXXXUserA userActivity;

    AvatarUploadHandler(MXXXXUserA userActivity) {
        this.userActivity = userActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 960:
                AvatarResult ar = (AvatarResult) msg.obj;
                if (ar.getState().equals("SUCCESS")) {
                    MyApplication.logger.log("avatar -> " + ar.getAvatarUrl());
                    // The session is written first, and then the screen is told to show the same
                    // URL.
                    UserSession.setAvatar(userActivity.getContext(), ar.getAvatarUrl());
                    userActivity.updateAvatar(userActivity.getContext(), ar.getAvatarUrl());
                } else {
                    userActivity.showError(ar.getState());
                }
                break;
        }
    }
}
