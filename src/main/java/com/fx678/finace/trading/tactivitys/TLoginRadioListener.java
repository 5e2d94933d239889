/*
 * Sets the activity's realTrading flag from the login screen's radio group: trade_switch_real
 * gives true and trade_switch_fake gives false. Any other checked id, including -1 when the group
 * is cleared, leaves the flag unchanged.
 */
package com.fx678.finace.trading.tactivitys;

import android.widget.RadioGroup;

import com.fx678.finace.R;

class TLoginRadioListener implements RadioGroup.OnCheckedChangeListener {
	final TLoginA activity;
	
	TLoginRadioListener(TLoginA tloginA) {
		this.activity = tloginA;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.trade_switch_real:
			activity.realTrading = true;
			break;

		case R.id.trade_switch_fake:
			activity.realTrading = false;
			break;
		default:
			break;
		}
	}

}
