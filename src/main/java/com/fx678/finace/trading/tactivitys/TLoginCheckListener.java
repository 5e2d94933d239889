/*
 * Copies the remember-password checkbox into the activity's passwordRemembered flag. Checking it
 * also ticks the remember-username box; unchecking it leaves the username choice as it was.
 */
package com.fx678.finace.trading.tactivitys;

import android.widget.CompoundButton;

class TLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
	final TLoginA activity;
	
	TLoginCheckListener(TLoginA tloginA) {
		this.activity = tloginA;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.passwordRemembered = isChecked;
		if (isChecked) {
			activity.rememberUsernameBox.setChecked(true);
		}
	}

}
