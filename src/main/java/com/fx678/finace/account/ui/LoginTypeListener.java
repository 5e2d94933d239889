/*
 * Keeps the activity's firstRun flag in step with the chosen login type: the rbtn_live button sets
 * it to true and rbtn_trade sets it to false. Any other checked id leaves the flag as it was.
 */
package com.fx678.finace.account.ui;

import android.widget.RadioGroup;

import com.fx678.finace.R;

class LoginTypeListener implements RadioGroup.OnCheckedChangeListener {

    final MXXXXLoginA activity;

    LoginTypeListener(MXXXXLoginA activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_live:
                activity.firstRun = true;
                break;
            case R.id.rbtn_trade:
                activity.firstRun = false;
                break;
            default:
                break;
        }
    }
}
