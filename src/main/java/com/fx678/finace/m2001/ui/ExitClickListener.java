/*
 * Leaves the game from the options dialog: sets allowExit, dismisses the dialog, then finishes the
 * activity.
 */
package com.fx678.finace.m2001.ui;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final M2001KGameA owner;

    ExitClickListener(M2001KGameA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.allowExit = true;
        owner.optionsDialog.dismiss();
        owner.finish();
    }
}
