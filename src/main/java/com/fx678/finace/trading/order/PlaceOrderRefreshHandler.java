/*
 * Turns message 902 into a call to the owner's buildQuoteMaps on this handler's looper; every
 * other message is ignored.
 */
package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

class PlaceOrderRefreshHandler extends Handler
{
	final MarketCloseFragment owner;

	PlaceOrderRefreshHandler(MarketCloseFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 902:
				owner.buildQuoteMaps();
				break;
			default:
				break;
		}
	}
}
