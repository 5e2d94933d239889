package com.fx678.finace.home.ui;

import android.content.DialogInterface;

import com.fx678.finace.mxxxx.settings.AppSettings;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final MainA mainActivity;

    ConfirmClickListener(MainA main) {
        mainActivity = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSettings.setMarketOpened(mainActivity, true);
        mainActivity.openAppMarket();
    }
}
