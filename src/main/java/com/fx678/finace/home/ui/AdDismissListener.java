/*
 * Dismiss-button handler for a dialog on MainA: it closes the dialog, then stores the current time
 * in milliseconds through UserSession.setAppGiveStarDate.
 */
package com.fx678.finace.home.ui;

import android.content.DialogInterface;

import com.fx678.finace.account.store.UserSession;

import java.util.Date;

class AdDismissListener implements DialogInterface.OnClickListener {
    private final MainA mainActivity;

    AdDismissListener(MainA main) {
        mainActivity = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UserSession.setAppGiveStarDate(mainActivity, new Date().getTime());
    }
}
