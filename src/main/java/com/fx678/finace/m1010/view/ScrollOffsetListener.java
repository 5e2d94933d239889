package com.fx678.finace.m1010.view;

/**
 * TabStrip 绘制选中标签时回报选中器宽度, SlidingTabLayout2 据此调整标题偏移
 */
public interface ScrollOffsetListener {
	void applyScrollOffset(int offset);
}
