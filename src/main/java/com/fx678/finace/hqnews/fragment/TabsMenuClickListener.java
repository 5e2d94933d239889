/*
 * Toggles channel edit mode from the menu button. Leaving edit mode refreshes the channels, and
 * entering it shows the done button.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.View;

class TabsMenuClickListener implements View.OnClickListener 
{
	final SlidingTabsBasicFragment fragment;
	
	TabsMenuClickListener(SlidingTabsBasicFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		if (SlidingTabsBasicFragment.editMode) {
			// editMode is read before applyEditMode changes it.
			SlidingTabsBasicFragment.applyEditMode(false);
			fragment.refreshChannels();
		} else {
			SlidingTabsBasicFragment.applyEditMode(true);
			SlidingTabsBasicFragment.doneButton.setVisibility(View.VISIBLE);
		}
	}
}
