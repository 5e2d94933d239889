/*
 * Click handler for the avatar popup's buttons: the first starts taking a photo and the second
 * starts picking an image. Any click, including one from another view, then dismisses the popup.
 */
package com.fx678.finace.account.ui;

import android.view.View;

import com.fx678.finace.R;

/**
 * click listener for avatarPopup
 */
class UserDialogClickListener implements View.OnClickListener {

    final MXXXXUserA userActivity;

    UserDialogClickListener(MXXXXUserA userActivity) {
        this.userActivity = userActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_button:
                userActivity.takePhoto();
                break;
            case R.id.second_button:
                userActivity.pickImage();
                break;
        }
        userActivity.avatarPopup.dismiss();//隐藏
    }
}
