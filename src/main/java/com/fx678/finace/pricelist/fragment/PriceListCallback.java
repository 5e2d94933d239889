/*
 * Declares the single callback a price list uses to open a quote's detail page, with every field
 * passed as a string.
 */
package com.fx678.finace.pricelist.fragment;

/**
 * 报价列表点击回调：打开报价详情
 */
public interface PriceListCallback {
	void openPriceDetail(String flag, String code, String name,
			String selected, String ex, String decimal, String last,
			String open, String high, String low, String lastClose,
			String updown, String updownRate, String time, String p_start,
			String p_middle, String p_end, String p_draw);
}
