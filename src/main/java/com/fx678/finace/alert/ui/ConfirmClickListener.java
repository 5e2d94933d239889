/*
 * A view click does no clearing itself; it only asks MessageBoxA to show its clear dialog.
 */
package com.fx678.finace.alert.ui;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final MessageBoxA messageBox;

    ConfirmClickListener(MessageBoxA messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public void onClick(View v) {
        this.messageBox.showClearDialog();
    }
}
