/*
 * Turns a tap on a company cell into opening its detail screen: the group and child positions
 * index into the activity's groups list to fetch that company's eid.
 */
package com.fx678.finace.exchange.ui;

import com.fx678.finace.exchange.adapter.ChildClickListener;

class BrandClickListener implements ChildClickListener {
	final ExchangeA activity;

	BrandClickListener(ExchangeA activity) {
		this.activity = activity;
	}

	@Override
	public void onChildClick(int groupPosition, int childPosition) {
		String eid = activity.groups.get(groupPosition).getCompanies()
				.get(childPosition).getEid();
		activity.openDetail(eid);
	}
}
