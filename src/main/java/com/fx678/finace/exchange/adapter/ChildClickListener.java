/*
 * Reports a tap on one item within one group, by group row index and item index.
 */
package com.fx678.finace.exchange.adapter;

/**
 * 分组中某个品牌被点击
 */
public interface ChildClickListener {
	public void onChildClick(int groupPosition, int childPosition);
}
