/*
 * Positive-button handler for a dialog on MainA: it sets the app-give-star flag in UserSession to
 * true, then calls mainActivity.openAppMarket.
 */
package com.fx678.finace.home.ui;

import android.content.DialogInterface;

import com.fx678.finace.account.store.UserSession;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final MainA mainActivity;

    ConfirmClickListener(MainA main) {
        mainActivity = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserSession.setAppGiveStar(mainActivity, true);
        mainActivity.openAppMarket();
    }
}
