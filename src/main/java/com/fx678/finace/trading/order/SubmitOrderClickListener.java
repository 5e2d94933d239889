/*
 * Checks the owner's state before submitting: units must not be the text "0" and a price must have
 * arrived. Each failed check toasts a message and stops. Otherwise the owner's eight fields go to
 * submitOrder, with closeStatus first and token last.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

class SubmitOrderClickListener implements View.OnClickListener
{
	final MarketCloseFragment owner;

	SubmitOrderClickListener(MarketCloseFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
        // check units
		if ("0".equals(owner.units))
        {
            Toast.makeText(owner.getActivity(), "手数不能为0", Toast.LENGTH_SHORT).show();
            return ;
        }
        
        if (owner.price == null) {
		    Toast.makeText(owner.getActivity(), "等待价格初始化", Toast.LENGTH_SHORT).show();
		    return ;
		}
        
        owner.submitOrder(owner.closeStatus, owner.productCode, owner.units, owner.price, owner.buySell, owner.ticketId, owner.username, owner.token);
	}
}
