/*
 * Lets implementations rebuild the price axis labels from the middle price and range passed on
 * each data update.
 */
package com.fx678.finace.a1006.callback;

/**
 * 分时图价格坐标回调：每次设置数据后告知中间价(昨收)和价格区间, 用于刻度标签
 */
public interface PositionListener {
    void onPositionChanged(float middle, float deltaY);
}
