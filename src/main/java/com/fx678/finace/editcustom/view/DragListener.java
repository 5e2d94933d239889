/*
 * Callbacks from DraggableListView for a finished drag, a pin press and a delete press.
 */
package com.fx678.finace.editcustom.view;

/**
 * 这个监听器主要作用是得到onItemMoved()方法的回调
 */
public interface DragListener {
    void onItemMoved(int from, int to);

    void onPinToTop(int position);

    /**
     * 删除回调方法
     */
    void onDeleteRequested(int position);
}
