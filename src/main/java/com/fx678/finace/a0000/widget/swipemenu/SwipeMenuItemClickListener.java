package com.fx678.finace.a0000.widget.swipemenu;

/**
 * 侧滑菜单按钮点击：position 为列表项位置，index 为按钮序号；返回 false 时菜单收起
 */
public interface SwipeMenuItemClickListener {

    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
