/*
 * Receives the selected indicator's width in pixels from TabStrip on every draw.
 */
package com.fx678.finace.m1010.view;

/**
 * TabStrip绘制选中器时告知当前选中器宽度, SlidingTabLayout据此调整标题偏移
 */
public interface PositionOffsetListener {
    void setPositionOffset(int positionOffset);
}
