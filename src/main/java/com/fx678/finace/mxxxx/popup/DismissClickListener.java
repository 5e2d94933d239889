/*
 * Closes the given ActionPopup when its view is clicked; ActionPopup attaches it to its cancel
 * button.
 */
package com.fx678.finace.mxxxx.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ActionPopup popup;

    DismissClickListener(ActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
