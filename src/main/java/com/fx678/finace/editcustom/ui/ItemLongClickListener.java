/*
 * Long-press handler that returns false, which leaves the press unconsumed so the list view
 * carries on with its default handling.
 */
package com.fx678.finace.editcustom.ui;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final EditCustomDragA activity;

    ItemLongClickListener(EditCustomDragA activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
