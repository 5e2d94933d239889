/*
 * Closes the order detail dialog and opens the personal center activity. The intent extras carry
 * the main activity's product list under "binary" and its current balance under "balance".
 */
package com.fx678.finace.m2005.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CenterOpenClickListener implements View.OnClickListener {
    final MainHandler handler;
    final DetailDialog dialog;

    CenterOpenClickListener(MainHandler mainHandler, DetailDialog dsDialog) {
        this.handler = mainHandler;
        this.dialog = dsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(handler.mainActivity, M2005PersonalCenter.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("binary", handler.mainActivity.products);
        bundle.putString("balance", handler.mainActivity.balance);
        intent.putExtras(bundle);
        handler.mainActivity.startActivity(intent);
    }
}
