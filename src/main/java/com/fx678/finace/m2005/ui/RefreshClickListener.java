/*
 * Handles the detail dialog's all_records button by closing the dialog and having the main
 * activity rebuild its expiry spinner.
 */
package com.fx678.finace.m2005.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final MainHandler handler;
    final DetailDialog dialog;

    RefreshClickListener(MainHandler mainHandler, DetailDialog dsDialog) {
        this.handler = mainHandler;
        this.dialog = dsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        handler.mainActivity.initExpirySpinner();
    }
}
