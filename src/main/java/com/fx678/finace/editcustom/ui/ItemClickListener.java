/*
 * Row-tap handler that does nothing, so tapping an entry neither opens it nor changes it.
 */
package com.fx678.finace.editcustom.ui;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final EditCustomDragA activity;

    ItemClickListener(EditCustomDragA activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
