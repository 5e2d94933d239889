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
            case R.id.account_take_png:
                userActivity.takePhoto();
                break;
            case R.id.account_pick_png:
                userActivity.pickImage();
                break;
        }
        userActivity.avatarPopup.dismiss();//隐藏
    }
}
