/*
 * Closes the tip dialog and calls loadKline with three nulls, writing no preference, unlike
 * ConfirmClickListener.
 */
package com.fx678.finace.m2001.ui;

import android.view.View;

/**
 * 关闭说明直接开始，下次仍提示
 */
class CancelClickListener implements View.OnClickListener {
    final M2001KGameA owner;
    final TipDialog dialog;

    CancelClickListener(M2001KGameA owner, TipDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.loadKline(null, null, null);
    }
}
