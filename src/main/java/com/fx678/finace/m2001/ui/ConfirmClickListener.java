/*
 * Closes the tip dialog, stores m2001_startdialog as true in the tlogin_config preferences, then
 * starts loading the chart.
 */
package com.fx678.finace.m2001.ui;

import android.content.Context;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final M2001KGameA owner;
    final TipDialog dialog;

    ConfirmClickListener(M2001KGameA owner, TipDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 只点一次：以后不再提示
        owner.getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).edit()
                .putBoolean("m2001_startdialog", true).commit();
        owner.loadKline(null, null, null);
    }
}
