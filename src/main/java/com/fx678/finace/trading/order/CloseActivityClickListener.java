package com.fx678.finace.trading.order;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener
{
	final OrderFragment2 owner;

	CloseActivityClickListener(OrderFragment2 owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
        owner.getActivity().finish();
	}
}
