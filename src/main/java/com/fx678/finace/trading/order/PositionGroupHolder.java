/*
 * Caches the TextViews of an order's summary row, cancel control included, for reuse through the
 * view's tag.
 */
package com.fx678.finace.trading.order;

import android.widget.TextView;

class PositionGroupHolder
{
	final OpenPositionsFragment owner;

	TextView symbolView;
	TextView buySellView;
	TextView unitsView;
	TextView limitPriceView;


    TextView cancelButton;

	PositionGroupHolder(OpenPositionsFragment owner)
	{
		this.owner = owner;
	}
}
