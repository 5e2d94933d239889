/*
 * Runs the calendar screen's main-thread work for M1006FA, chosen by message code. 896 shows a
 * dash-separated date string on the shared static date button, 888 opens a share dialog from a
 * ShareUploadResult and the saved screenshot path, and 884 sends a select broadcast.
 */
package com.fx678.finace.m1006.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fx678.finace.share.ShareDialog;
import com.fx678.finace.share.model.ShareUploadResult;

class CalendarHandler extends Handler {
    final M1006FA activity;

    CalendarHandler(M1006FA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 896:
                // The static button is cleared when the activity is destroyed, so a late message
                // is ignored.
                if (M1006FA.dateButton == null) break;
                // Needs at least three dash-separated fields; "a-b-c" shows "b  c".
                String[] params = ((String) msg.obj).split("-");
                M1006FA.dateButton.setText(params[1] + "  " + params[2]);
                break;
            case 888:
                ShareUploadResult event = (ShareUploadResult) msg.obj;
                ShareDialog shareDialog = new ShareDialog(activity.getActivityContext(), 10003, activity.shareDate);
                shareDialog.setTargetUrl(event.getTargetUrl());
                shareDialog.setImageUrl(event.getImageUrl());
                shareDialog.setShareImage(activity.screenshotPath);
                shareDialog.showShareDialog();
                break;
            case 884:
                Intent i = new Intent();
                i.setAction("com.fx678.finace.m1006.receiver.select");
                activity.sendBroadcast(i);
                break;
        }
    }
}
