/*
 * Confirms a delete for the list position that was fixed when the dialog was built.
 */
package com.fx678.finace.editcustom.ui;

import android.content.DialogInterface;

import com.fx678.finace.a1004.model.CustomPrice;

class DeleteDialogListener implements DialogInterface.OnClickListener {
    final EditCustomDragA activity;
    final int position;

    DeleteDialogListener(EditCustomDragA activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removing through the adapter also removes the entry from activity.items, the adapter's
        // backing list, which the save step later writes out.
        CustomPrice c = activity.adapter.getItem(position);
        activity.adapter.remove(c);
    }
}
