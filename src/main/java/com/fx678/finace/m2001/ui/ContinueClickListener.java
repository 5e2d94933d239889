/*
 * Resumes play from the options dialog: dismisses it, then calls setChartPaused with false on the
 * game screen.
 */
package com.fx678.finace.m2001.ui;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final M2001KGameA owner;

    ContinueClickListener(M2001KGameA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.optionsDialog.dismiss();
        owner.setChartPaused(false);
    }
}
