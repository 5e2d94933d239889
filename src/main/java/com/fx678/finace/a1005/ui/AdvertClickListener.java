/*
 * Opens the home screen's advert page on click, reading its title and URL from the adapter's
 * screen at click time, not when the listener is built.
 */
package com.fx678.finace.a1005.ui;

import android.view.View;

import com.fx678.finace.common.launcher.Navigator;

class AdvertClickListener implements View.OnClickListener {

	AdvertClickListener (HomeListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Navigator.trackAndOpenWebPage(adapter.home, "ADVERT_HOME_T1", adapter.home.adTitle, adapter.home.adUrl);
	}
	
	final HomeListAdapter adapter;
}
