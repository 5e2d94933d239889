/*
 * Keeps the static PricelistSlidingF.drawerOpen flag in step with the drawer and passes the new
 * value to the sliding fragment's listener through setCloseOnBack after each open or close.
 */
package com.fx678.finace.pricelist.fragment;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class PricelistDrawerToggle extends ActionBarDrawerToggle{
	final PricelistSlidingF slidingFragment;

	PricelistDrawerToggle(PricelistSlidingF slidingFragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.slidingFragment = slidingFragment;
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		// The super call keeps the toolbar toggle's own state updating.
		super.onDrawerClosed(drawerView);
		// The flag is set before it is forwarded, and being static it is shared by every sliding
		// fragment instance.
		PricelistSlidingF.drawerOpen = false;
		slidingFragment.listener.setCloseOnBack(PricelistSlidingF.drawerOpen);
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		PricelistSlidingF.drawerOpen = true;
		slidingFragment.listener.setCloseOnBack(PricelistSlidingF.drawerOpen);
	}
}
