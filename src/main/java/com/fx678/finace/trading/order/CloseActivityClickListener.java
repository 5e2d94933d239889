/*
 * Closes the host activity when the view is tapped, by calling finish on the owner fragment's
 * activity.
 */
package com.fx678.finace.trading.order;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener
{
	final MarketCloseFragment owner;

	CloseActivityClickListener(MarketCloseFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
        owner.getActivity().finish();
	}
}
