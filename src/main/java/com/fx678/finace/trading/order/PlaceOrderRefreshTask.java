/*
 * Loads records for the owner's channel, then posts 902 to owner.handler, so the rebuild it
 * triggers comes after the load.
 */
package com.fx678.finace.trading.order;

import java.util.TimerTask;

class PlaceOrderRefreshTask extends TimerTask
{
	final MarketCloseFragment owner;

	PlaceOrderRefreshTask(MarketCloseFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.loadRecords(owner.channel);
		owner.handler.sendEmptyMessage(902);
	}
}
