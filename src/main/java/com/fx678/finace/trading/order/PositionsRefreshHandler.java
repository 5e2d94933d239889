/*
 * Turns message 902, posted by PositionsRefreshTask or CancelOrderTask, into a refreshPositions
 * call on this handler's looper; other messages are ignored.
 */
package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

class PositionsRefreshHandler extends Handler
{
	final OpenPositionsFragment owner;

	PositionsRefreshHandler(OpenPositionsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 902:
				owner.refreshPositions();
				break;
			default:
				break;
		}
	}
}
