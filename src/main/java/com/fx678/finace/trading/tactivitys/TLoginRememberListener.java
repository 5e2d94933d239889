/*
 * Copies each change of the remember-username checkbox into the activity's usernameRemembered flag
 * and keeps no state of its own.
 */
package com.fx678.finace.trading.tactivitys;

import android.widget.CompoundButton;

class TLoginRememberListener implements CompoundButton.OnCheckedChangeListener {
	final TLoginA activity;
	
	TLoginRememberListener(TLoginA tloginA) {
		this.activity = tloginA;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.usernameRemembered = isChecked;
	}

}
