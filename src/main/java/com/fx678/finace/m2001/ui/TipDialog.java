/*
 * Dialog in the given theme that only sets the m2001_tip_dialog layout as its content.
 */
package com.fx678.finace.m2001.ui;

import android.app.Dialog;
import android.content.Context;

import com.fx678.finace.R;

/**
 * 第一次进入时的玩法说明
 */
class TipDialog extends Dialog {

    TipDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.m2001_tip_dialog);
    }
}
