/*
 * Handles a pick in the cancel dialog's item list: only index 0, the first item, sends the cancel,
 * and any other index does nothing here.
 */
package com.fx678.finace.trading.order;

import android.content.DialogInterface;

class CancelOptionListener implements DialogInterface.OnClickListener
{
	final CancelOrderClickListener owner;

	CancelOptionListener(CancelOrderClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			case 0:
				this.owner.sendCancel();

				break;
		}
	}
}
