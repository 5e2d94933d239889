/*
 * Applies the list view's gesture results to the adapter. A drop moves one entry, a pin press
 * shows a toast, and a delete press opens the confirmation dialog.
 */
package com.fx678.finace.editcustom.ui;

import android.widget.Toast;

import com.fx678.finace.a1004.model.CustomPrice;
import com.fx678.finace.editcustom.view.DragListener;

class DropCallback implements DragListener {
    final EditCustomDragA activity;

    DropCallback(EditCustomDragA activity) {
        this.activity = activity;
    }

    public synchronized void onItemMoved(int from, int to) {
        CustomPrice c = activity.adapter.getItem(from);
        activity.adapter.remove(c);
        // The entry is removed and then inserted. With from 1 and to 3 on [A,B,C,D], removal gives
        // [A,C,D] and insertion gives [A,C,D,B].
        activity.adapter.insert(c, to);

        // 刷新所有item,确保最终显示的位置是正确的
        activity.listView.deferNotifyDataSetChanged();
        activity.adapter.notifyDataSetChanged();
    }

    public synchronized void onPinToTop(int from) {
        CustomPrice c = activity.adapter.getItem(from);
        // Only the toast happens here; the row reaches index 0 when the finger lifts, through
        // onItemMoved(start, 0).
        Toast.makeText(activity.getAppContext(), c.getCodeName() + "已置顶", Toast.LENGTH_SHORT).show();
    }

    public void onDeleteRequested(int position) {
        activity.showDeleteDialog(position);
    }
}
