/*
 * Caches the TextViews of an order's detail row; PositionsAdapter fills them once when it inflates
 * the row and reuses them through the view's tag.
 */
package com.fx678.finace.trading.order;

import android.widget.TextView;

class PositionChildHolder
{
	final OpenPositionsFragment owner;

	TextView unitsView;
	TextView buySellView;
	TextView tpView;
	TextView slView;
	TextView ticketView;
	TextView limitPriceView;
	TextView openTimeView;
	TextView frozenMarginView;
	TextView frozenCommissionView;

	PositionChildHolder(OpenPositionsFragment owner)
	{
		this.owner = owner;
	}
}
