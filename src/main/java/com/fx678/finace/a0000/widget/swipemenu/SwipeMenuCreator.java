/*
 * Fills a new row's empty SwipeMenu with buttons; the adapter calls it only when it creates a row.
 */
package com.fx678.finace.a0000.widget.swipemenu;

/**
 * 为每一行建立侧滑菜单
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu menu);
}
