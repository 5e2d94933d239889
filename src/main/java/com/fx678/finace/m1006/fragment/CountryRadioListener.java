/*
 * Passes the checked radio button's view id straight to the fragment so it shows that country.
 */
package com.fx678.finace.m1006.fragment;

import android.widget.RadioGroup;

class CountryRadioListener implements RadioGroup.OnCheckedChangeListener {
  final M1006CountryF fragment;

	CountryRadioListener(M1006CountryF f) {
		fragment = f;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		fragment.showCountry(checkedId);
	}

}
