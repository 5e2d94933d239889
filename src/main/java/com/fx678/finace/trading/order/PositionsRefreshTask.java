/*
 * On the timer's thread, fetches the user's order lines with the fixed argument "2" and stores
 * them in owner.rawLines. It then posts 902, so parsing happens on the handler's thread.
 */
package com.fx678.finace.trading.order;

import java.util.TimerTask;

class PositionsRefreshTask extends TimerTask
{
	final OpenPositionsFragment owner;

	PositionsRefreshTask(OpenPositionsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.rawLines = owner.tradeClient.fetchOrderList(owner.username, "2");
		owner.refreshHandler.sendEmptyMessage(902);
	}
}
