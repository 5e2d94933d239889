/*
 * Caches a list row's child views in a SparseArray kept as the row's tag, so each id is looked up
 * with findViewById once per row. findView and getView simply call get.
 */
package com.fx678.finace.a0000.view;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行的控件缓存：行内查找过的子控件存放在行视图 tag 的 SparseArray 中
 */
public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        // The row's tag must be unset or a holder made here; any other tag object makes this cast
        // fail.
        SparseArray<View> holder = (SparseArray<View>) row.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            row.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = row.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }

    public static <T extends View> T findView(View row, int id) {
        return get(row, id);
    }

    public static <T extends View> T getView(View row, int id) {
        return get(row, id);
    }
}
