/*
 * Wraps the adapter given to SwipeMenuListView so every row it returns is a SwipeMenuLayout around
 * the wrapped adapter's row view. A recycled SwipeMenuLayout is closed, keeps its menu and gets
 * the new content view. A fresh row gets a new menu filled by the list's creator, if one is set.
 * Every other call, including data set observers, goes straight to the wrapped adapter.
 */
package com.fx678.finace.a0000.widget.swipemenu;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * 包装 SwipeMenuListView 的适配器：每行的内容放进 SwipeMenuLayout，菜单由 SwipeMenuCreator 建立
 */
class SwipeMenuAdapter extends BaseAdapter implements WrapperListAdapter {

    private final SwipeMenuListView listView;
    private final ListAdapter adapter;

    SwipeMenuAdapter(SwipeMenuListView listView, ListAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout row;
        if (convertView instanceof SwipeMenuLayout) {
            row = (SwipeMenuLayout) convertView;
            // A recycled row may still be scrolled open from the item it showed before; closeNow
            // also clears the list's open-row reference if it points here.
            row.closeNow();
            // The old content view, not the wrapper, is passed to the wrapped adapter as
            // convertView.
            row.setContentView(adapter.getView(position, row.getContentView(), parent));
        } else {
            SwipeMenu menu = new SwipeMenu(listView.getContext());
            if (listView.getMenuCreator() != null) {
                listView.getMenuCreator().onCreateMenu(menu);
            }
            row = new SwipeMenuLayout(listView, adapter.getView(position, null, parent), menu);
        }
        // Reset on every bind, so menu clicks report the item the row shows now.
        row.setPosition(position);
        return row;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }
}
